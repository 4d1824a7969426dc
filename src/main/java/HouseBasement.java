import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Basement area drawn from a fixed 5x5 block grid. Whether the pots are still here is kept in slot
 * 0 of the plot info of HERO_BASEMENT.
 */
class HouseBasement extends Place {
	public static final int STAIRS = 0;
	private static final int NONE = 0;
	private static final int FLOOR = 1;
	private static final int WALL  = 2;
	private static final int STAIR = 3;
	private static final int POTS = 4;
	private Image floor;
	private Image wall;
	private Image stair;
	private Image pots;
	/**
	 * Indexed [row][column], that is [y][x]. With X0 200, Y0 100 and BLOCK_SIZE 25, the cell at
	 * row 1, column 2 is drawn at pixel (250, 125).
	 */
	private int[][] imageArr = {{WALL ,WALL ,WALL ,WALL ,NONE },
	                            {WALL ,STAIR,FLOOR,WALL ,WALL },
	                            {WALL ,FLOOR,FLOOR,FLOOR,WALL },
	                            {WALL ,FLOOR,FLOOR,POTS,WALL },
	                            {WALL ,WALL ,WALL ,WALL ,WALL }};
	private Plot plot;
	private ArrayList items;
	private ArrayList stateArr;
	private int entrance;

	public HouseBasement(Plot plot, int entrance) {
		this.plot = plot;
		this.entrance = entrance;
		// Runs first so stateArr and items exist before anything paints or picks up.
		this.load();
		JPanel tmp = new JPanel();
		MediaTracker mt = new MediaTracker(tmp);
		//grab images
		JarResources jarResources = new JarResources( new File("images.jar").getAbsolutePath() );
		floor = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/backs/floor5.gif"));
		wall = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/backs/wall2.gif"));
		stair = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/backs/stair2.gif"));
		pots = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/backs/pots.gif"));
		mt.addImage(floor,0); mt.addImage(wall,0); mt.addImage(stair,0); mt.addImage(pots,0);
		// Blocks until all four images finish loading or fail. An interruption is ignored and
		// construction carries on.
		try {mt.waitForAll();} catch (Exception e) {}
		X0 = 200;
	  Y0 = 100;
	}

	private void load() {
		//stateArr is array of paramaters that define game state of this place
		//indices defined here are: [0] # of pots present (int val of 1 or 0)
		stateArr = plot.getInfo(HERO_BASEMENT);
		items = new ArrayList();
		//place items on the floor, or wherever
		if (((Integer)stateArr.get(0)).intValue() == 1)
			items.add(new Item("Pots","some fine pots"));
	}
	public Populace getAltChars(World world) {
		return new Populace(world);
	}
	public Point getInitPos() {
		//initial position of the hero in this place
		return new Point(Painter.BLOCK_SIZE+X0,Painter.BLOCK_SIZE+Y0);
	}
	public int paintBack(Graphics g, DispPanel dp, int dx, int dy) {
		for(int i = 0; i < imageArr.length; i++)
			for(int j = 0; j < imageArr[i].length; j++) {
				int x = j*Painter.BLOCK_SIZE+X0;
				int y = i*Painter.BLOCK_SIZE+Y0;
				if(imageArr[i][j] == WALL)
					g.drawImage(wall, x, y, dp);
				else if(imageArr[i][j] == FLOOR)
					g.drawImage(floor, x, y, dp);
				else if(imageArr[i][j] == STAIR) {
					// Stair and pots cells draw floor first so their image sits on top of it.
					g.drawImage(floor, x, y, dp);
					g.drawImage(stair, x, y, dp);
				}
				else if(imageArr[i][j] == POTS) {
					g.drawImage(floor, x, y, dp);
					// Once the pots are taken, this cell shows bare floor.
					if (((Integer)stateArr.get(0)).intValue() == 1)
						g.drawImage(pots, x, y, dp);
				}
			}
		// Painter then draws other characters unshifted and the hero with dx, dy.
		return Painter.BACK_STATIC;
	}
	// !important, set to true if no repaint needed while moving
	public boolean isBackStatic() {
		return true;
	}
	public int isMoveOK(int dir, int x, int y) {
		//IMPORTANT -- this tells AI that certain coordinates are illegal for NPCs
		//called BEFORE the actual move takes places
		x=(x-X0)/Painter.BLOCK_SIZE;
		y=(y-Y0)/Painter.BLOCK_SIZE;
		// dir steps one block left, up, right or down.
		if(dir == Game.LEFT) x--;
		else if(dir == Game.UP) y--;
		else if(dir == Game.RIGHT) x++;
		else if(dir == Game.DOWN) y++;
		// NONE and WALL cells block the hero.
		if(y<imageArr.length && x<imageArr[0].length && (imageArr[y][x] == FLOOR || imageArr[y][x] == POTS 
				|| imageArr[y][x] == STAIR))
			return Game.STAT_GOOD_MOVE;
		return Game.STAT_BAD_MOVE;
	}
	public int doMove(int dir, int x, int y) {
	  //taking actions based on hero's position/move
		//examples: moving into a path that takes you to another place, 
		//entering enemy zone (battle) etc
		//dir is the direction, x & y are the coordinates of final movement (that is, coordinates after dir is applied)
		//NOTE - called AFTER move takes place
		x=(x-X0)/Painter.BLOCK_SIZE;
		y=(y-Y0)/Painter.BLOCK_SIZE;
		if (imageArr[y][x]==STAIR) {
			return Game.STAT_MOVE_TO_NEW_PLACE;
		}
		return Game.STAT_DO_NOTHING;
	}
	public int doTransit(int x, int y) {
		x=(x-X0)/Painter.BLOCK_SIZE;
	  y=(y-Y0)/Painter.BLOCK_SIZE;
		if (imageArr[y][x]==STAIR) {
			return Place.HERO_HOUSE;
		}
  	return Place.NOWHERE;
	}
	public void move(int x, int y, int dir, int step) {
		//taking actions based on hero's or NPC's movement; nothing to do here
	}
	/**
	 * Takes block coordinates directly. Unlike the hero check, this also allows NONE cells.
	 */
	public boolean isMoveOK(int x, int y, int dir, ArrayList chars) {
		//can an NPC move onto block x y?
		if(y<imageArr.length && x<imageArr[0].length && (imageArr[y][x] == FLOOR || imageArr[y][x] == NONE ||
		   imageArr[y][x] == STAIR || imageArr[y][x] == POTS))
			return true;
		return false;
	}
	public boolean doKeyPress(int keyCode, ArrayList chars, ArrayList obj) {
		//keys for NPC control
		return false;
	}
	public int openDoor(Hero hero) {
		//no doors here
		return NOWHERE;
	}
	public String useItem(Hero hero, int itemInd) {
		// The hero's useItem runs first, and the refusal text is returned whatever the item.
		hero.useItem(itemInd);
		return new String("Can't use that item.");
	}
	public Item getItem(Hero hero) {
		//convert real coordinate to block coordinate
		int x = (hero.getX() - X0) / Painter.BLOCK_SIZE;
		int y = (hero.getY() - Y0) / Painter.BLOCK_SIZE;
		Item item = null;
		// Pickup works only on the pots cell while slot 0 is 1. Clearing slot 0 stops the pots
		// being drawn or picked up again.
		if(imageArr[y][x] == POTS && ((Integer)stateArr.get(0)).intValue() == 1) {
			// load adds nothing but the pots, and only when slot 0 was 1, so index 0 is that item.
			item = (Item)items.remove(0);
			stateArr.set(0, new Integer(0));
		}
		return item;
	}
	public int command(int fight, Hero hero) {
	  //battle
		return Game.STAT_DO_NOTHING;
	}

	public boolean isShowItems(Character c) {
		//does C have goodies?
		return false;
	}
	public boolean isQuestion(Hero h, Character c, int progress) {
		//is C interrogated by H about something?
		return false;
	}
	public String getDialogString(Hero h, Character c, int progress) {
		//what does C say?
		return "No one is there.";
	}
	public void incDialog(Character c) {
	}
	public void escDialog(Character c) {
	}
	public boolean isMoreDialog(Character c) {
		//is C still talking?
		return false;
	}
	public void doYesDialog(Hero h, int progress) {
	  
	}
}
