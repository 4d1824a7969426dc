import java.awt.Graphics;
import java.awt.Point;

/**
 * Base for each game area. The constants name areas, and NOWHERE (0) means no transit.
 */
abstract class Place {
	public static final int NOWHERE  = 0;
	public static final int HERO_HOUSE  = 1;
	public static final int HERO_BASEMENT  = 2;
	public static final int BARREN_ROAD  = 3;
	public static final int WEST_BARREN_ROAD  = 4;
	public static final int EAST_BARREN_ROAD  = 5;
	public static final int BARREN_ROAD_MARKET  = 6;
	public static final int WILHELM  = 7;
	public static final int OUTSIDE_WILHELM  = 8;
	public int AREA_WIDTH;
	public int AREA_HEIGHT;
	/**
	 * Pixel origin of the area grid. Subclasses subtract it before dividing by Painter.BLOCK_SIZE.
	 */
	public int X0;
	public int Y0;
	
	public abstract Point getInitPos(); //where hero arrives in this Place
	public abstract Populace getAltChars(World w); //other people, besides hero, etc, in this Place
	public abstract int paintBack(Graphics g, DispPanel dp, int dx, int dy); //paint back, on dispPanel with offsets dx dy
	// return BACK_STATIC or BACK_NOT_STATIC
	public abstract int isMoveOK(int dir, int x, int y); //can hero move into x y?
	public abstract boolean isBackStatic(); 
	/**
	 * Gets the pixel position after the move has been applied.
	 */
	public abstract int doMove(int dir, int x, int y); //only Place than can handle getting Hero out of 
																												//this Place (to different Place) should do 
																												//something in this method
	public abstract int doTransit(int x, int y);
	public abstract String useItem(Hero hero, int inv); //apply inv item in this Place
	public abstract Item getItem(Hero hero); //get item from this place
	public abstract int command(int attackmove, Hero target); //if Hero attacks in this Place
}
