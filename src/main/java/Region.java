/*
 * Declares what every map area must provide. World passes its calls on to the current region.
 * Populace.doMoves moves a character only when isMoveOK returns NO_PROBLEM, and turns that result
 * into NO_DOOR when the target square holds another character or the hero.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;

abstract class Region {

	/**
	 * Result codes of isMoveOK. NO_PROBLEM is the only value that lets Populace.doMoves shift a
	 * character by one square.
	 */
	public static final int NO_PROBLEM = 1;
	public static final int NO_DOOR    = 2;
	public static final int NO_KEY     = 3;

	// Used to specify map area
	public int AREA_WIDTH;
	public int AREA_HEIGHT; 
	public int X0;
	public int Y0;

	public abstract Point getInitPos();
	public abstract Populace getAltChars(World world);
	public abstract int paintBack(Graphics g, DispPanel displayPanel,
		int dx, int dy);
	public abstract int isMoveOK(int dir, int sx, int sy);
	public abstract boolean isBackStatic();
	public abstract int doMove(int dir, int sx, int sy);
	public abstract boolean doTransit(int heroX, int heroY);
	public abstract String useItem(Hero h, int index);
	public abstract Item getItem(Hero h);
	public abstract int command(int cmd, Hero hero);
	public abstract boolean doKeyPress(int keyNum, ArrayList choices,
											ArrayList dialog);
	public abstract boolean isShowItems(Character c);
	public abstract boolean isQuestion(Hero h, Character character, int talk);
	public abstract String getDialogString(Hero h, Character character, 
		int talk);
	public abstract void incDialog(Character c);
	public abstract void escDialog(Character c);
	public abstract boolean isMoreDialog(Character c);
	public abstract void doYesDialog(Hero h, int talk);

}
