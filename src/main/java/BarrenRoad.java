/*
 * Models Barren Road as a Place. The constructor loads three tile pictures and sets the pixel
 * origin. Every later call turns a hero's pixel position into a row and column of imageArr by
 * subtracting X0 or Y0 and dividing by Painter.BLOCK_SIZE. isMoveOK accepts a step only onto a
 * street or door tile, doMove reports STAT_MOVE_TO_NEW_PLACE once the hero stands on a door, and
 * doTransit then names the place that door leads to. The grid never changes, so paintBack draws
 * all of it and reports the background as static.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

/**
 * The village street outside the hero's house: a fixed 10x4 grid of 25-pixel tiles with a static
 * background. The hero's house door is in the top wall and the market's door at the west end.
 */
class BarrenRoad extends Place
{
	// Entrances
	public static final int HOUSE = 0;
	public static final int MARKET = 1;

	/**
	 * Tile codes stored in imageArr; paintBack, isMoveOK, doMove and doTransit each branch on
	 * them.
	 */
	private static final int STREET      = 1;
	private static final int WALL        = 2;
	private static final int HOUSE_DOOR  = 3;
	private static final int MARKET_DOOR = 4;

	private Image street, wall, door;
	/**
	 * Indexed [row][column]: the row comes from y and the column from x, so the street is 4 rows
	 * of 10 columns.
	 */
	private int[][] imageArr = { { WALL,        WALL,   WALL,   WALL,   WALL,   HOUSE_DOOR, WALL,   WALL,   WALL,   WALL },
	                             { WALL,        STREET, STREET, STREET, STREET, STREET,     STREET, STREET, STREET, WALL },
	                             { MARKET_DOOR, STREET, STREET, STREET, STREET, STREET,     STREET, STREET, STREET, WALL },
	                             { WALL,        WALL,   WALL,   WALL,   WALL,   WALL,       WALL,   WALL,   WALL,   WALL } };
	private Plot plot;

	// One of HOUSE or MARKET.
	private int entrance;

	public BarrenRoad( Plot aPlot, int where )
	{
		plot = aPlot;
		// Only getInitPos reads this, so it fixes where the hero appears on this visit.
		entrance = where;

		// Load backGrounds.
		JPanel panel = new JPanel();
		MediaTracker tracker = new MediaTracker( panel );
		JarResources jar = new JarResources( new File( Game.imgJarName ).getAbsolutePath() );
		street = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "floor5.gif" ) );
		wall   = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "wall2.gif" ) );
		door   = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "door1.gif" ) );
		tracker.addImage( street, 0 );
		tracker.addImage( wall, 0 );
		tracker.addImage( door, 0 );
		// Blocks until all three images, each added under ID 0, have loaded, so the first paint
		// draws finished pictures.
		try {tracker.waitForAll();} catch (Exception e) {}

		// Pixel origin of tile [0][0].
		X0 = 200;
		Y0 = 100;
	}

	/**
	 * HOUSE gives (325,125), tile [1][5], below the house door. MARKET gives (225,150), tile
	 * [2][1], beside the market door.
	 */
	public Point getInitPos()
	{
		if ( entrance == MARKET )
			return new Point( 25+X0, 50+Y0 );
		else
			return new Point( 125+X0, 25+Y0 );
	}

	public Populace getAltChars( World world )
	{
		return new Populace( world );
	}

	public int paintBack( Graphics g, DispPanel dispPanel, int dx, int dy )
	{
		for ( int i=0; i<imageArr.length; i++ )
		{
			// Example: row 2 is drawn at y = 2*25+100 = 150.
			int yVal = i*Painter.BLOCK_SIZE+Y0;
			for ( int j=0; j<imageArr[i].length; j++ )
			{
				int xVal = j*Painter.BLOCK_SIZE+X0;
				if ( imageArr[i][j] == WALL )
					g.drawImage( wall, xVal, yVal, dispPanel );
				else if ( imageArr[i][j] == STREET )
					g.drawImage( street, xVal, yVal, dispPanel );
				else if ( imageArr[i][j] == HOUSE_DOOR || imageArr[i][j] == MARKET_DOOR )
					g.drawImage( door, xVal, yVal, dispPanel );
			}
		}
		return Painter.BACK_STATIC;
	}

	public boolean isBackStatic() { return true; }

	// The street and the two doors are passible. The rest is impassible.
	public int isMoveOK( int direction, int x, int y )
	{
		int i, j, iAdj=0, jAdj=0;

		// Example: (225,150) moving LEFT gives i=2, j=1, adjusted to [2][0], the market door, so
		// the step is good; (225,125) moving UP reaches [0][1], a wall, and is refused.
		i = (y-Y0)/Painter.BLOCK_SIZE;
		j = (x-X0)/Painter.BLOCK_SIZE;
		if ( direction == Game.LEFT )
			jAdj = -1;
		else if ( direction == Game.UP )
			iAdj = -1;
		else if ( direction == Game.RIGHT )
			jAdj =  1;
		else if ( direction == Game.DOWN )
			iAdj =  1;

		if ( (i+iAdj) < imageArr.length && (j+jAdj) < imageArr[0].length &&
		    ( imageArr[i+iAdj][j+jAdj] == STREET || imageArr[i+iAdj][j+jAdj] == HOUSE_DOOR || imageArr[i+iAdj][j+jAdj] == MARKET_DOOR ) )
			return Game.STAT_GOOD_MOVE;
		else
			return Game.STAT_BAD_MOVE;
	}

	/**
	 * newX and newY are the hero's position after the step; standing on either door tile reports a
	 * change of place, and any other tile reports nothing.
	 */
	public int doMove( int direction, int newX, int newY )
	{
		// Check for a door.
		int i = (newY-Y0)/Painter.BLOCK_SIZE;
		int j = (newX-X0)/Painter.BLOCK_SIZE;
		if ( imageArr[i][j] == HOUSE_DOOR || imageArr[i][j] == MARKET_DOOR )
			return Game.STAT_MOVE_TO_NEW_PLACE;
		return Game.STAT_DO_NOTHING;
	}

	public int doTransit( int x, int y )
	{
		int i = (y-Y0)/Painter.BLOCK_SIZE;
		int j = (x-X0)/Painter.BLOCK_SIZE;

		// Example: (325,100) is tile [0][5], the house door, and leads to HERO_HOUSE; NOWHERE
		// means the hero stays in this place.
		if ( imageArr[i][j] == HOUSE_DOOR )
			return HERO_HOUSE;
		else if ( imageArr[i][j] == MARKET_DOOR )
			return BARREN_ROAD_MARKET;
		else
			return NOWHERE;
	}

	public String useItem( Hero someone, int index )
	{
		// Every item gets the same refusal here, whatever the hero or index.
		return new String( "Can't use that item." );
	}

	/**
	 * Nothing lies on the street, so a pick-up finds null.
	 */
	public Item getItem( Hero someone ) { return null; }

	// The street has no door to open.
	public int command( int command, Hero gamer )
	{
		// Only CMD_DOOR gets an answer; every other command does nothing.
		if ( command == Game.CMD_DOOR )
			return Game.STAT_NO_DOOR;
		return Game.STAT_DO_NOTHING;
	}
}
