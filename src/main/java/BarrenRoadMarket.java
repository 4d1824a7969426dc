import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * An PLACE that represents the general store in a game.
 * 
 *
 */
class BarrenRoadMarket extends Place { 
	
  /**
   * ENTRANCE has the same value 0 as NONE, so any NONE cell in imageArr would behave as an
   * entrance in isMoveOK, doMove and doTransit.
   */
  public static final int ENTRANCE = 0;
  
  // constants for blocks:
  private static final int NONE = 0;
  private static final int WALL = 1;
  private static final int FLOOR = 2;
  private static final int ARMOR = 3;
     
  /** The AI characters at this place. */
  private ArrayList altCharArr;
  
  /** The wall image */
  private Image wall;
  
  /** The floor image */
  private Image floor;
  
  /** The armor image*/
  private Image armor;
     
  /** This array indicates what images are placed where. */
  private int[][] imageArr = {
    {WALL, WALL, WALL, WALL, WALL, WALL},
    {WALL, ARMOR, FLOOR, FLOOR, FLOOR, WALL},
    {WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},
    {WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},
    {WALL, FLOOR, FLOOR, FLOOR, FLOOR, ENTRANCE},
    {WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},
    {WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL},
    {WALL, WALL, WALL, WALL, WALL, WALL}
  };

  /** A reference to the plot events. */
  private Plot plot;

  /** The entrance the place was entered from. */
  private int entrance;

  /** 
   * Constructs a General General Store instance.
   * 
   * @param plot  A reference to the plot events
   * @param entrance An integer representing which entrance to enter
   *        the place from
   */
  public BarrenRoadMarket(Plot plot, int entrance) {
   
	this.plot = plot;
    this.entrance = entrance;
    
    // load images from archive:
	JPanel panel = new JPanel();
	MediaTracker tracker = new MediaTracker(panel);
	 		 	 
 	// The path is relative, so images.jar is looked up in the process's working directory.
 	JarResources jar  = new JarResources(new File("images.jar").getAbsolutePath());
    wall = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/backs/wall2.gif"));
	floor = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/backs/floor5.gif"));
	armor = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/backs/armor1.gif"));
	// All three images share tracker ID 0. waitForAll blocks the constructor until they load, and
	// any exception is swallowed, so images may be incomplete.
	tracker.addImage(wall,0); tracker.addImage(floor,0);
	tracker.addImage(armor,0);
	try { tracker.waitForAll(); } catch (Exception e) {}
         
	// Pixel position of the grid's top-left cell. Every pixel-to-block conversion below subtracts
	// X0 and Y0.
	X0 = 225; Y0 = 100;  // initial X,Y position
  }
  
  /**
   * Returns the initial character position in the center of the
   * place by default.
   */
  public Point getInitPos() { 
		  
	int initX, initY;
	
	// determine the initial position of the hero:
    initX = Painter.BLOCK_SIZE * 4 + X0;
    // Four blocks right and down: (100+225, 100+100) = (325, 200), which is column 4, row 4. That
    // is the floor cell just left of the entrance.
    initY = Painter.BLOCK_SIZE * 4 + Y0;
    
    return new Point(initX, initY);
    
  } // end getInitPos()

  
  /** 
   * Returns the AI characters at this place for a world
   * constructed with the given World object.
   * @param world The world object to construct the AI characters with. 
   * @return A reference to the Populace object containing the AI characters.
   */
  public Populace getAltChars(World world)
  {
	// construct the AI characters at this place:
	Populace people = new Populace(world);
	
	// At column 1, row 2 ((250-225)/25, (150-100)/25), on floor. It is not moveable, so it never
	// battles.
	AltChar merch1 = new AltChar("merch1", "Eileen", world);
	merch1.setX(25 + X0); merch1.setY(50 + Y0);
	merch1.setMoveable(false);
	people.addPerson(merch1);
	
	// Uses the same id "merch1" as the first merchant; only the display name differs. It stands at
	// column 1, row 5.
	AltChar merch2 = new AltChar("merch1", "Jack", world);
	merch2.setX(25 + X0); merch2.setY(125 + Y0);
	merch2.setMoveable(false);
	people.addPerson(merch2);
	
	return people;
	
  } // end getAltChars(World)
  
  
  /**  
   * Renders the current background for the current location.  This method will
   * render the map by using the image pattern above.
   *
   * @param g Used to paint the back area.
   * @param dp The DispPanel to use as an image observer.
   * @param dx The x offset of the hero while he steps.
   * @param dy The y offset of the hero while he steps.
   * @return BACK_STATIC, always
   **/
  public int paintBack(Graphics g, DispPanel dp, int dx, int dy) {

    int i, j, x, y;  // counters/dummy variables

	// construct the map:
    for (i=0; i < imageArr.length; i++) {
      // imageArr is indexed [row][column]: 8 rows by 6 columns of 25-pixel blocks.
      y = i * Painter.BLOCK_SIZE + Y0;        // point to start drawing rect
      for (j=0; j < imageArr[i].length; j++) {
        x = j * Painter.BLOCK_SIZE + X0;      // point to start drawing rect        
        if (imageArr[i][j] == WALL) {
          g.drawImage(wall,x,y,dp);            
        } else if (imageArr[i][j] == FLOOR) {
  		  g.drawImage(floor,x,y,dp);  		  
        } else if (imageArr[i][j] == ARMOR) {
  		  g.drawImage(floor,x,y,dp);
  		  g.drawImage(armor,x,y,dp);
        }     
      } // end for all items in inner array
    } // end for all outer array items
    // Returns BACK_STATIC unconditionally, whatever offsets are passed.
    return Painter.BACK_STATIC;
  } // end paintBack()


  /** 
   * @return This method always returns true.
   **/
  public boolean isBackStatic() { return true; }
  
  
  /**
   * Returns a integer indicating the response of a move that was requested.
   *
   * @param numDir The direction the player is trying to go (1=left, 2=up, 3=right, 4=down).
   * @param toX the x-loc of the top-left of the rectangle to check
   * @param toY the y-loc of the top-left of the rectangle to check
   * @return STAT_GOOD_MOVE indicates that movement is allowed,
   *   STAT_BAD_MOVE means that the action cannot be taken.
   **/
  public int isMoveOK(int numDir, int toX, int toY) {
    int x, y;
    // always use leftmost, bottom rectangle:
    x = (toX - X0) / Painter.BLOCK_SIZE;
    y = (toY - Y0) / Painter.BLOCK_SIZE;        

   	if (numDir==Game.LEFT)        x--;
   	else if (numDir==Game.UP)     y--;
   	else if (numDir==Game.RIGHT)  x++; 
   	else if (numDir==Game.DOWN)   y++;

    // Only upper bounds are checked. The border walls stop any step from a floor cell going below
    // 0. Stepping right from the entrance gives x = 6, which fails the check and returns
    // STAT_BAD_MOVE.
    if (y < imageArr.length) {
     	if (x < imageArr[0].length) {
     	 if (imageArr[y][x] == FLOOR || imageArr[y][x] == ENTRANCE)
          return Game.STAT_GOOD_MOVE;  // only floor and entrance blocks allow movement
     	}         
    }
    return Game.STAT_BAD_MOVE;     
  } // end isMoveOK()
  
  
  /**
   * Handles the event of the hero trying to move in a certain 
   * direction.  This method will return a integer indicating the
   * response of the move that was performed.  This method performs
   * no action (STAT_DO_NOTHING) unless the hero reaches the entrance, in which
   * case STAT_MOVE_TO_NEW_PLACE is returned.
   *
   * @param numDir The direction the player is trying to go.
   * @param toX the x-loc of the top-left of the rectangle to check
   * @param toY the y-loc of the top-left of the rectangle to check
   * @return STAT_DO_NOTHING indicates no action, STAT_MOVE_TO_NEW_PLACE means the entrance
   *   was reached.
   **/
  public int doMove(int numDir, int toX, int toY) {
    int x, y;
    // always use leftmost, bottom rectangle:
    x = (toX - X0) / Painter.BLOCK_SIZE;
    y = (toY - Y0) / Painter.BLOCK_SIZE;
    
    // No bounds check: the coordinates must lie inside the grid, as they do after isMoveOK
    // approves the step.
    if (imageArr[y][x] == ENTRANCE)  // a door is exited:
      return Game.STAT_MOVE_TO_NEW_PLACE;
    else return Game.STAT_DO_NOTHING;  // do nothing
  } // end doMove(...)

  /**
   * Performs an action when a hero is at the given location.
   *
   * @param toX The x-loc of the top-left of the rectangle to check.
   * @param toY The y-loc of the top-left of the rectangle to check.
   * @return An integer indicating what kind of action took place.
   *  NOWHERE means no action, BARREN_ROAD means transit
   **/
  public int doTransit(int toX, int toY) { 
    int x, y;
    // always use leftmost, bottom rectangle:
    x = (toX - X0) / Painter.BLOCK_SIZE;
    y = (toY - Y0) / Painter.BLOCK_SIZE;
    
    // Same cell test as doMove, but the entrance answers BARREN_ROAD (transit) rather than
    // STAT_MOVE_TO_NEW_PLACE.
    if (imageArr[y][x] == ENTRANCE)  // a door is exited:
      return BARREN_ROAD;
    else return NOWHERE;  // do nothing
  } // end doTransit()
  
  /**
   * Uses an item with the given index from the hero's inventory.
   *
   * @param hero The hero in which the item will be used with.
   * @param index The index of the item in the hero's inventory.
   * @return A string representing the action of the hero using the item.
   **/
  public String useItem(Hero hero, int index)
  { return new String("Can't use that item."); }
  
  /**
   * Picks up an item from the current location.  There are no items
   * to pick up in this place.
   *
   * @param hero The hero who will pick up the item.
   * @return Always null.
   **/
  public Item getItem(Hero hero)
  { return null; }
  
  /**
   * Handles a command/action from the Hero in this Place.
   *
   * @param action The command/action to process
   * @param hero The hero in which the commands will be used with.
   * @return STAT_NO_DOOR if the door command was given or STAT_DO_NOTHING otherwise.
   **/
  public int command(int action, Hero hero)
  { return (action == Game.CMD_DOOR) ? Game.STAT_NO_DOOR : Game.STAT_DO_NOTHING; }
  
  
} // end BarrenRoadMarket
