import java.awt.Graphics;
import java.awt.Point;

/**
 * The game world. Most calls are passed on to the current region.
 */
class World {
	
	public static final String imgCharDir = "img/chars/";
	public static final String imgBackDir = "img/backs/";
	
	/**
	 * The storyline of the game, from where regions can be loaded.
	 */
	private Plot plot;

	/**
	 * The current region
	 */
	private Region currRegion; 

	/**
	 * StatusConstants
	 */
	private int moveDir, moveStep;
	private int moveStep2;

	private int action;

	private int doorState;
	private int newEnv;
	private int initLoc;

	private boolean talkDialogActive;
	private int talkDialogIndex;
	private boolean talkLock;
	private boolean itemDialogActive;
	private boolean itemLock;

	private boolean statusDialogActive;

	/**
	 * The constructor.
	 *
	 */
	public World() {
		plot = null;
		currRegion = null;
	}

	/**
	 * Load the plot.
	 *
	 */
	public void load(Plot plot) {
		// Every load starts over with a new Island at index 0, replacing any current region.
		this.plot = plot;
		init();
	}

	/**
	 * Initiates for first use - sets the current region.
	 */
	private void init() {
		// set island as current
		currRegion = new Island(plot, 0);
	}

	/**
	 * Every delegating method below needs load to run first. Until then currRegion is null and
	 * these calls throw NullPointerException.
	 */
	public Point getInitPos() {
		return currRegion.getInitPos();
	}

	/**
	 * The world is passed in so a Populace built from it can route its move checks back through
	 * World.isMoveOK.
	 */
	public Populace getAltChars() {
		return currRegion.getAltChars(this);
	}

	public boolean doTransit(int heroX, int heroY) {
		return currRegion.doTransit(heroX, heroY);
	}

	public int paintBack(Graphics g, DispPanel displayPanel, 
		int dx, int dy) {
		return currRegion.paintBack(g, displayPanel, dx, dy);
		
	}

	public boolean isBackStatic() {
		return currRegion.isBackStatic();
	}

	private void drawCharacters(Graphics g) {
	}

	public void postMove() {
	}

	public int isMoveOK(int dir, int sx, int sy) {
		return currRegion.isMoveOK(dir, sx, sy);
	}

	public int doMove(int dir, int sx, int sy) {
		return currRegion.doMove(dir, sx, sy);
	}

	public int getMoveStep() {
		return this.moveStep;
	}
	
	public int getMoveDir() {
		return this.moveDir;
	}
	
	public int command(int cmd, Hero hero) {
		return currRegion.command(cmd, hero);
	}
	
	/**
	 * Always reports the key as unhandled.
	 */
	public boolean handleKeyPress(int keyNum) {
		return false;
	}

	public Item getItem(Hero h) {
		return currRegion.getItem(h);
	}

}
