import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

/**
 * Used to represent a character in the domain, such as the
 * Hero or other friendly AI/Non-AI characters, and enemy characters.
 * This superclass is used to represent any kind of character
 * that has a map position and an image associated with
 * them.
 *
 */
class Character {

	
  // constants for distinguishing different types of characters:
  public static final int HERO = 1;
  /**
   * HERO and ALT are the values getType is meant to report.
   */
  public static final int ALT  = 2;
    
  /** The world in which this character is located. */
  protected World world;
  
  /** The current environment this character is in */
  protected int currEnv;
  
  /** The XY location */
  protected int locX, locY;  
  
  /** The type of this character, i.e. AI, HERO, etc.*/
  protected int type;
  
  /** The IDs for the character */
  protected String id;
  
  /** The name for the character */
  protected String name;
  
  /** The images representing the character's left, up, right
      and down directions respectively. */
  protected Image imageL, imageU, imageR, imageD;
  
  /** The direction the character is facing (1=left, 2=up, 3=right, 4=down). */
  protected int dir;
  
  /** Indicates that the hero made a move */
  protected boolean moveMade;
  
  /** Indicates that the hero can move around. */
  protected boolean canMove;
  
  
  /** 
   * Default constructor.
   **/
  public Character() { name = new String(""); }

  /** 
   * Constructs a character with the given id, used to find
   *  the images of this character.
   *  The images needed are stored in the directory img/chars of the
   *  images.jar archive, and must follow the naming convention:
   *  [id] left.gif, [id] back.gif, [id] right.gif and [id] front.gif
   *
   * @param x The x-loc of top-left corner of where this is starting. 
   * @param y The y-loc of top-left corner of where this is starting.
   * @param id The id of this char object.
   * @param pos The initial environment of the character.
   * @param p The panel to used as an image observer.
   * @param w The world in which this character is located.
   */
  public Character(int x, int y, String id, int pos, JPanel p, World w) {

	// initialize custom fields:  
	world = w;
	// pos is stored as the current environment, not as a coordinate; x and y give the position.
	currEnv = pos;
	locX = x; locY = y;
	// The display name starts equal to the id until setName changes it.
	this.id = id; name = id;
	
	dir = Game.DOWN;
	moveMade = false;
	canMove = true;
	
	// load in images from jar:
	MediaTracker tracker = new MediaTracker(p);
	// The file name is the id, a space, then left/back/right/front.gif. An id with no matching
	// images still constructs.
	JarResources jar  = new JarResources(new File("images.jar").getAbsolutePath());
	imageL = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/chars/" + this.id + " left.gif"));
	imageU  = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/chars/" + this.id + " back.gif"));
	imageR =  Toolkit.getDefaultToolkit().createImage(jar.getResource("img/chars/" + this.id + " right.gif"));
	imageD = Toolkit.getDefaultToolkit().createImage(jar.getResource("img/chars/" + this.id + " front.gif"));
	// track the image(s):
	tracker.addImage(imageL,0); tracker.addImage(imageU,0);
	tracker.addImage(imageR,0); tracker.addImage(imageD,0);
	// Blocks until all four images load on tracker ID 0. Exceptions are ignored, so a failed load
	// leaves the character without complete images.
	try { tracker.waitForAll(); } catch (Exception e) {}

  } // end constructor
  

  /** 
   * Returns this character's current x-coordinate.
   * @return An integer representing the hero's x-location.
   * 
   **/
  public int getX() {
    return locX;
  } 
    
  /** 
   * Sets this character's x-coordinate to the given one and turns
   * the character in the direction of the move.
   * @param x integer representing the hero's new x-location.
   **/
  public void setX(int x) {
  	// Facing follows the sign of the change. Setting the same x keeps dir. Unlike setLoc,
  	// setX/setY update dir.
  	if (x < getX()) dir = Game.LEFT;
  	else if (x > getX()) dir = Game.RIGHT;
    locX = x;
  } 
  
  /** 
   * Returns this character's current y-coordinate.
   * @return An integer representing the hero's y-location.
   **/
  public int getY() {
    return locY;
  } 
   
  /** 
   * Sets this character's y-coordinate to the given one and turns
   * the character in the direction of the move.
   * @param y integer representing the hero's new y-location.
   **/
  public void setY(int y) {
 	// Smaller y means up (2) and larger means down (4). An unchanged y keeps dir.
 	if (y < getY()) dir = Game.UP;
  	else if (y > getY()) dir = Game.DOWN;
    locY = y;
  } 
  
  /**
   * Returns the X and Y location of this character as a Point object.
   * @return A Point representing the x-y location of this character.
   */
  public Point getLoc() { return new Point(getX(), getY()); }
  
  /**
   * Sets the X and Y location of this character to the given Point object.
   * @param loc A Point representing the new X-Y location of this character.
   */
  public void setLoc(Point loc) { locX = (int)loc.getX(); locY = (int)loc.getY(); }
  
  
  /**
   * Sets the X and Y location of this character.
   * @param x An integer representing the new x-location of this character.
   * @param y An integer representing the new y-location of this character.
   */
  public void setLoc(int x, int y) { locX = x; locY = y; }
  
  /**
   * Sets the direction this character is facing to the
   * given one.
   * @param dir an int representing the direction.
   */
  public void setDir(int dir) { 
  
    // Values outside 1–4 are ignored and the previous direction stays.
    if (dir == Game.LEFT || dir == Game.UP || dir == Game.RIGHT || dir == Game.DOWN)
      this.dir = dir;
  }
 
  /**
   * @return The direction the player is facing.
   **/
  public int getDir() { return dir; }
  
  /**
   * @return The name of the player.
   **/
  public String getName() { return name; }
  
  /**
   * Sets the name of the player.
   **/
  public void setName(String name) 
  { this.name = name; }
  
  /**
   * @return The type of this character, e.g. HERO
   */
  public int getType() { return type; }
  
  /**
   * Returns the image of the character based
   * on the direction the character is facing.
   * @return The image of the character based
   * on the direction the character is facing
   */
  public Image getImage() {
  
    // Any dir other than 1–3 falls through to the front (down) image.
    if (dir == Game.LEFT)
      return imageL;
    else if (dir == Game.UP)
      return imageU;
    else if (dir == Game.RIGHT)
      return imageR;
    else
      return imageD; // has to be down direction
  }
  
  /**
   * Returns an integer that represent the current environment this hero is in.
   * @return The current environment.
   */
  public int getCurrEnv() { 
    return currEnv;
  }
  
  /**
   * Sets the current environment this hero is in to the given one.
   * @param e The current environment.
   */
  public void setCurrEnv(int e) { 
    currEnv = e;
  }
  
  /**
   * Indicates whether this hero made a move.
   * @return true if this hero made a move or false
   * otherwise.
   */
  public boolean isMoving() {
    return moveMade;
  }
  
  /**
   * Sets the moved value indicating whether this hero made a move.
   * @param m a boolean value indicating whether this hero made a move.
   */
  public void setMoving(boolean m) {
    moveMade = m;
  }
  
  /**
   * Indicates whether this hero can move around.
   * @return true of this hero is allowed to move around or false
   * otherwise.
   */
  public boolean canMove() { return canMove; }
  
  /**
   * Sets the canMove value indicating whether this hero can move around.
   * @param c a boolean value indicating whether this hero can move around.
   */
  public void setCanMove(boolean c) {
    canMove = c;
  } 
  


}  // end Character
