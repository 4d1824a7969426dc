/*
 * Holds the frame's panels and game objects and draws one frame whenever the display panel
 * repaints: the intro screen while the game is in INTRO mode, otherwise the world, the other
 * characters, the hero and a mode overlay. Scroll offsets dx and dy arrive through doRepaint(dx1,
 * dy1) and are reset to 0 by init(hero). Both init(hero) and init(altChars) must run before any
 * paint outside INTRO mode.
 */
import java.awt.Graphics;

import javax.swing.JFrame;

class Painter {
	public static final int MAX_AREA_WIDTH = 28;
	public static final int MAX_AREA_HEIGHT = 16;
	public static final int BLOCK_SIZE = 25;
	public static final int BACK_NOT_STATIC = 1;
	public static final int BACK_STATIC = 2; 
	private JFrame frame;
	private DispPanel dispPanel;
	private ControlPanel ctrlPanel;
	private Dialog dialog; 
	private Game game;
	private World world;
	private Hero hero; 
	private Populace altChars;
	private IntroScreen introscreen; 
	private int dx;
	private int dy;
	private int direction;
	
	public Painter(JFrame frame, DispPanel dispPanel, 
		ControlPanel ctrlPanel, Game game, World world, Dialog dialog) {
		this.frame = frame;
		this.game = game;
		this.world = world;
		this.dispPanel = dispPanel;
		this.ctrlPanel = ctrlPanel;
		this.dialog = dialog;
		// Registers itself so that a repaint of the display panel reaches paint.
		this.dispPanel.setPainter(this);
		dx = 0; dy = 0;
	}
	public void init(Hero hero) {
		this.hero = hero;
		dx = 0; dy = 0;
	}
	public void init(Populace altChars) {
		this.altChars = altChars;
	}
	public void setIntroScreen(IntroScreen introscreen) {
		this.introscreen = introscreen;
	}
	public void doCompleteRepaint() {
		dispPanel.repaint();
		ctrlPanel.repaint();
	}
	public void doRepaint() {
		dispPanel.repaint();
	}
	public void doRepaint(int dx1, int dy1) {
		dx = dx1;
		dy = dy1;
		dispPanel.repaint();
	}
	public int getDirection() {
		return direction;
	}
	/**
	 * INTRO mode draws the intro. Otherwise the background is drawn, then others, then the hero, then
	 * any overlay, each over the last.
	 */
	public void paint(Graphics g) {
		if (game.getMode() == Game.INTRO) {
			//character generation / intro
			if (introscreen != null)
				introscreen.paint(g);
		}
		else {
  		int ret = world.paintBack(g, dispPanel, dx, dy);
			// The flag from paintBack decides who moves: with a static background the hero is
			// drawn shifted by dx, dy while the others stay put; otherwise the others shift by
			// -dx, -dy and the hero stays fixed on screen.
			if (ret == Painter.BACK_STATIC) {
				altChars.paint(g, dispPanel, 0, 0);
			}
			else {
				altChars.paint(g, dispPanel, -dx, -dy);
			}
			if (ret == Painter.BACK_STATIC) {
				hero.paint(g, dispPanel, dx, dy);
			}
			else
				hero.paint(g, dispPanel, 0, 0);
			// Overlays: status in STATUS mode, items in ITEM mode, door error in DOOR mode.
			if (game.getMode() == Game.STATUS) {
				dialog.paintStatus(hero, g);
			}
			else if (game.getMode() == Game.ITEM) {
				dialog.paintItems(hero, g);
			}
			else if (game.getMode() == Game.DOOR) {
				dialog.paintDoorError(game.getStatus(), g);
			}
		}
	}
}
