import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

/**
 * A fixed 12x8 grid of 25-pixel tiles with a static background. Row index i is y and column index
 * j is x.
 */
class House extends Place
{
	// Entrances
	public static final int BED = 0;
	public static final int FRONT_DOOR = 1;
	public static final int STAIRS = 2;

	/**
	 * NONE marks the opened front door. It is passable, and standing on it reports
	 * STAT_MOVE_TO_NEW_PLACE.
	 */
	private static final int NONE  = 0;
	private static final int FLOOR = 1;
	private static final int WALL  = 2;
	private static final int DOOR  = 3;
	private static final int STAIR = 4;
	private static final int BED1  = 5;
	private static final int BED2  = 6;

	private Image floor, wall, door, stair, bed1, bed2;
	/**
	 * Opening doors changes this array, so doors stay open for the life of this House.
	 */
	private int[][] imageArr = { { WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL },
	                             { WALL, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, STAIR, WALL },
	                             { WALL, WALL, FLOOR, WALL, WALL, WALL, FLOOR, WALL, WALL, WALL, WALL, WALL },
	                             { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
	                             { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, DOOR, FLOOR, FLOOR, FLOOR, WALL },
	                             { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
	                             { WALL, BED1,  BED2,  FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
	                             { WALL, WALL,  WALL,  WALL,  WALL,  WALL, DOOR,  WALL, WALL,  WALL,  WALL,  WALL } };
	private Plot plot;

	// One of BED, FRONT_DOOR or STAIRS.
	private int entrance;

	public House( Plot aPlot, int where )
	{
		// WHERE (also known as `entrance`)
		//	A House must have only the following :
		//  BED (0) -- when you wake up (actually, do a BED operation with the Hero)
		//	FRONT_DOOR (1) -- when you go out the FRONT_DOOR (do a DOOR command on the door)
		//	STAIRS (2) -- when you go UPSTAIRS or DOWNSTAIRS (just walk on the stairs)

		// Set variables
		plot = aPlot;
		entrance = where;

		// Load backGrounds.
		JPanel panel = new JPanel();
		// The panel is only an observer for the tracker. waitForAll blocks the constructor until
		// all six images load, and an interruption is ignored.
		MediaTracker tracker = new MediaTracker( panel );
		// Part I: Initially load the image files into memory. (Disk access)
		JarResources jar = new JarResources( new File( Game.imgJarName ).getAbsolutePath() );
		floor = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "floor3.gif" ) );
		wall  = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "wall2.gif" ) );
		door  = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "door1.gif" ) );
		stair = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "stair1.gif" ) );
		bed1  = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "bed1a.gif" ) );
		bed2  = Toolkit.getDefaultToolkit().createImage( jar.getResource( Game.imgBackDir + "bed1b.gif" ) );
		tracker.addImage( floor, 0 );
		tracker.addImage( wall, 0 );
		tracker.addImage( door, 0 );
		tracker.addImage( stair, 0 );
		tracker.addImage( bed1, 0 );
		tracker.addImage( bed2, 0 );

		// Part II: Make sure *ALL* data is completely in memory.
		try {tracker.waitForAll();} catch (Exception e) {}

		// Pixel origin of tile [0][0]. Tile [i][j] is drawn at (j*25+200, i*25+100).
		X0 = 200;
		Y0 = 100;
	}

	/**
	 * BED gives (225,225), tile [5][1], above BED1. FRONT_DOOR gives (350,250), tile [6][6], above
	 * the door at [7][6]. STAIRS or any other value gives (450,125), tile [1][10], which is the
	 * STAIR tile itself.
	 */
	public Point getInitPos()
	{

		// Replace this code later with code that
		// gets the initial position from a file or plot (or something else)
		if ( entrance == BED )     // If BED, set Hero next to the bed.
			return new Point( 25+X0, 125+Y0 );
		else if ( entrance == FRONT_DOOR )   // If FRONT_DOOR, set Hero next to the front door.
			return new Point( 150+X0, 150+Y0 );
		else     // else ( STAIRS ), set Hero next to the stairs.
			return new Point( 250+X0, 25+Y0 );
	}

	public Populace getAltChars( World world )
	{
		return new Populace( world );
	}

	/**
	 * STAIR and BED tiles draw floor first and then the overlay. NONE draws nothing. Always
	 * returns BACK_STATIC.
	 */
	public int paintBack( Graphics g, DispPanel dispPanel, int dx, int dy )
	{
		for ( int i=0; i<imageArr.length; i++ )
		{
			int yVal = i*Painter.BLOCK_SIZE+Y0;
			for ( int j=0; j<imageArr[i].length; j++ )
			{
				int xVal = j*Painter.BLOCK_SIZE+X0;
				if ( imageArr[i][j] == WALL )
					g.drawImage( wall, xVal, yVal, dispPanel );
				else if ( imageArr[i][j] == FLOOR )
					g.drawImage( floor, xVal, yVal, dispPanel );
				else if ( imageArr[i][j] == DOOR )
					g.drawImage( door, xVal, yVal, dispPanel );
				else if ( imageArr[i][j] == STAIR )
				{
					g.drawImage( floor, xVal, yVal, dispPanel );
					g.drawImage( stair, xVal, yVal, dispPanel );
				}
				else if ( imageArr[i][j] == BED1 )
				{
					g.drawImage( floor, xVal, yVal, dispPanel);
					g.drawImage( bed1, xVal, yVal, dispPanel );
				}
				else if ( imageArr[i][j] == BED2 )
				{
					g.drawImage( floor, xVal, yVal, dispPanel );
					g.drawImage( bed2, xVal, yVal, dispPanel );
				}
			}
		}
		return Painter.BACK_STATIC;
	}

	public boolean isBackStatic() { return true; }

	// A house is passible in certain X-Y areas.  The rest are impassible.
	public int isMoveOK( int direction, int x, int y )
	{
		int i, j, iAdj=0, jAdj=0;

		// x and y are the current position, and the target is one tile away. Only upper
		// bounds are tested. From (350,275) on the open door, DOWN gives i=8, which is out of
		// range and so BAD_MOVE.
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
		    ( imageArr[i+iAdj][j+jAdj] == FLOOR || imageArr[i+iAdj][j+jAdj] == NONE || imageArr[i+iAdj][j+jAdj] == STAIR ) )
			return Game.STAT_GOOD_MOVE;
		else
		{
			return Game.STAT_BAD_MOVE;
		}
	}

	public int doMove( int direction, int newX, int newY )
	{
		// Check for an opened front door or the stairway.
		int i = (newY-Y0)/Painter.BLOCK_SIZE;
		int j = (newX-X0)/Painter.BLOCK_SIZE;
		int status = Game.STAT_DO_NOTHING;
		if ( imageArr[i][j] == NONE )
			status = Game.STAT_MOVE_TO_NEW_PLACE;
		else if ( imageArr[i][j] == STAIR )
			status = Game.STAT_MOVE_TO_NEW_PLACE;
		return status;
	}


	public int doTransit( int x, int y )
	{
		int i = (y-Y0)/Painter.BLOCK_SIZE;
		int j = (x-X0)/Painter.BLOCK_SIZE;

		if ( imageArr[i][j] == NONE )
			return BARREN_ROAD;
		else if ( imageArr[i][j] == STAIR )
			return HERO_BASEMENT;
		else
			return NOWHERE;
	}

	public String useItem( Hero someone, int index )
	{
		return new String( "Can't use that item." );
	}

	public Item getItem( Hero someone ) { return null; }

	// This will allow the player to do a command on items that are lying
	// on the place (squares in the world).
	public int command( int command, Hero gamer )
	{
		if ( command == Game.CMD_DOOR )
		{
			int i, j;
			i = (gamer.getY()-Y0)/Painter.BLOCK_SIZE;
			j = (gamer.getX()-X0)/Painter.BLOCK_SIZE;

			// Front Door
			if ( j == 6 && i == 6 && gamer.getDir() == Game.DOWN )
			{
				imageArr[7][6] = NONE;
				return Game.STAT_CAN_OPEN_DOOR;
			}
			// Upstairs Door
			else if ( j == 6 && i == 4 && gamer.getDir() == Game.RIGHT )
			{
				imageArr[4][7] = FLOOR;
				return Game.STAT_CAN_OPEN_DOOR;
			}
			else
				return Game.STAT_NO_DOOR;
		}
		return Game.STAT_DO_NOTHING;
	}
}
