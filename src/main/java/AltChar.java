import java.util.ArrayList;
import java.util.Objects;

/**
 * Represents an alterable character that the hero can
 * interact with, encounter or even battle against from 
 * any given PLACE.  
 * 
 * An  alterable character is much like a regular character 
 * (or PERSON) except that can participate in battles. 
 *
 */
class AltChar extends Person  {	
  
  /** This character's health-points of maximum.*/
  private int hp, maxhp;
  
  /** This character's magic-points of maximum*/
  private int mp, maxmp;
  
  /** This character's experience points and level.*/
  private int exp, level;
  
  /**
   * Gold has no lower bound: addGold adds any int, so a negative amount takes gold below zero.
   */
  private int gold;
  
  /** Only moveable (i.e. non-stationary) AI characters can battle */
  private boolean moveable;
  
  /** The amount of experience points required to reach a given level. */
  private int[] expLevels = { 0, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };   
  /** The amount of health-points at a given level*/
  private int[] hpLevels  = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };    
  /** The amount of magic-points at a given level*/
  private int[] mpLevels =  { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };
  
  /** The items in the character's inventory */
  private ArrayList items;
  
  /** The weapons in the character's inventory */
  private ArrayList weapons;
  
  /** The armor in the character's inventory */
  private ArrayList armor;
	
  /** 
   * Constructs an AltChar object that will be placed at the 
   * appropriate location in the Region with the given ID, 
   * and the given World object.
   * @param id The identifying name of this character.
   * @param name The name used to display this character. 
   * @param world A reference to a World object 
   */
  public AltChar(String id, String name, World world) {
	  super(id, name, world);
	  // Matches Character's rule that direction 4 is down, so getImage starts with the front
	  // image.
	  dir = Game.DOWN; // facing down
	  // Every stat starts at zero. Nothing shown here raises them except addGold.
	  level = 0;
	  hp = 0;
	  maxhp = 0;
	  mp = 0;
	  maxmp = 0;
	  exp = 0;
	  gold = 0;
	  // New characters can battle by default. Stationary characters, such as the market's
	  // merchants, must be switched off with setMoveable(false).
	  moveable = true;
	  // Raw lists: every read casts the element to Item, so only Item objects may be added. Both
	  // addItem overloads store a new Item rather than the argument.
	  items = new ArrayList();
	  weapons = new ArrayList();
	  armor = new ArrayList();
  }
  
  /** 
   * Sets whether this character is moveable or not.  Only moveable
   * (i.e. non-stationary) AI characters can battle. 
   * @param moveable A boolean value to make this AI a battler or not
   *        a battler.
   */
  public void setMoveable(boolean moveable) { this.moveable = moveable; }
  
  /** 
   * This method returns whether this character is moveable or not.  
   * Only moveable (i.e. non-stationary) AI characters can battle. 
   * @return A  boolean value representing whether this AI is a 
   *         battler or not
   */
  public boolean isMoveable() { return moveable; }  
  
  /** 
   * Returns this character's current health-points.
   * @return Returns an integer representing the health-points.
   **/
  public int getHP() {
    return hp;
  }
 
  /** 
   * Returns this character's current health-points of maximum.
   * @return Returns an integer representing the health-points of maximum
   **/
  public int getMaxHP() {
	return maxhp;  
  }
 
  /** 
   * Returns this character's magic-points
   * @return Returns an integer representing the magic-points
   **/
  public int getMP() {
    return mp;
  }
 
  /** 
   * Returns this character's magic-points of maximum
   * @return Returns an integer representing the magic-points of maximum 
   **/
  public int getMaxMP() {
	 return maxmp;  
  }
 
  /** 
   * Returns this character's experience points. 
   * @return An integer representing the experience this character has obtained.
   **/
  public int getExp() {
	  return exp;    
  }

  /** 
   * Returns this character's level.
   * @return An integer representing the level number this character has obtained.
   **/
  public int getLevel() {
	  return level;       
  }
  
  /**
   * Adds gold to this character's possession.
   * @param amount The amount to add.
   */
  public void addGold(int amount) { gold += amount; }
  
  /**
   * Returns the amount of gold this character has on hand.
   * @return The amount of gold this character has on hand.
   */
  public int getGold() { return gold; }  
  
  /**
   * Returns the number of items in this character's inventory.
   * @return The number of items in the inventory.
   */
  public int getNumberOfItems() { return items.size(); }
  
  /**
   * Adds an item to this character's inventory by constructing a
   * new Item object from the given String representing the item
   * an adding this Item object to the inventory.
   * @param item The String representing this item.
   */
  public void addItem(String item) { items.add(new Item(item)); }
  
  /**
   * Adds an item to this character's inventory by copying the
   * given Item object and adds this copy to the inventory.
   * @param item The Item object to copy an item from.
   */
  public void addItem(Item item) { items.add(new Item(item)); }
  
  /**
   * Removes an item with the given index from this character's inventory.
   * @param index The index of the item to remove.
   */
  public void removeItem(int index) { items.remove(index); }
  
  /**
   * Returns the index of the item with the given name.  If no such
   * item is found, then -1 is returned.
   * @param item The name of the item to find.
   * @return The index of the item or -1 if not found.
   */
  public int getItem(String item) {
	  
	  // Linear search that stops at the first match, so with duplicate names the lowest index
	  // wins.
	  boolean done = false;
	  int index, result = -1;
	  
	  // The index still increments once after a match, which is why the match is kept in result
	  // and not read from index.
	  for (index = 0; index < items.size() && !done; index++)
	  	if (Objects.equals(item, ((Item)items.get(index)).getName())) {
	  		  result = index;
	  		  done = true;
	  	}
	  
	  // Returns -1 for an empty inventory or no match. Objects.equals lets a null name match an
	  // item whose name is null instead of throwing.
	  return result;
  }
  
  /**
   * Returns the name of the item with the given index.  If no such item
   * is found, then null is returned.
   * @param index The index of the item to retrieve.
   * @return The name of the item or null if no such item is found.
   */
  public String getItem(int index)
  { return (index < items.size()) ? ((Item)items.get(index)).getName() : null; }

  /**
   * Returns the string representing the using of the item with the
   * given index.
   * @param index The index of the item to try and use.
   * @return The string representing the using of the item with the
   * given index.
   */
  public String useItem(int index)
  { 
	// Only the upper bound is checked, so the index must be non-negative. The item is never
	// consumed; only a message comes back.
	return (index < items.size()) ? 
		 new String("Can't use the " + getItem(index) + ".") :
		 new String("Can't use that item.");  
  }
  
  /**
   * Returns the number of armor items in this character's armor inventory.
   * @return The number of armor items in this character's armor inventory.
   */
  public int getNumberOfArmorItems() { return armor.size(); }
  
  /**
   * Returns the name of the armor item with the given index.  If no
   * such armor item is found, then null is returned.
   * @param index The index of the armor item in the inventory.
   * @return The name of the armor item with the given index or null
   * if no such armor item is found.
   */
  public String getArmor(int index)
  { return (index < armor.size()) ?
		 ((Item)armor.get(index)).getName() : null; 
  }
  
  /**
   * Returns the string representing the using of the armor item with the
   * given index.
   * @param index The index of the armor item to try and use.
   * @return The string representing the using of the armor item with the
   * given index.
   */
  public String useArmor(int index)
  { 
	// Same rule as useItem: the index must be non-negative and nothing is removed.
	return (index < armor.size()) ? 
		 new String("Can't use the " + getArmor(index) + ".") :
		 new String("Can't use that armor.");  
  }
  
  /**
   * Returns the number of weapons in this character's weapons inventory.
   * @return The number of items in the weapons inventory.
   */
  public int getNumberOfWeapons() { return weapons.size(); }
  
  /**
   * Returns the name of the weapon with the given index.  If no
   * such weapon is found, then null is returned.
   * @param index The index of the weapon in the inventory.
   * @return The name of the weapon with the given index or null
   * if no such weapon is found.
   */
  public String getWeapon(int index)
  { return (index < weapons.size()) ?
		 ((Item)weapons.get(index)).getName() : null; 
  }
  
  /**
   * Returns the string representing the using of the weapon with the
   * given index.
   * @param index The index of the weapon to try and use.
   * @return The string representing the using of the weapon with the
   * given index.
   */
  public String useWeapon(int index)
  { 
	// Same rule as useItem: the index must be non-negative and nothing is removed.
	return (index < weapons.size()) ? 
		 new String("Can't use the " + getWeapon(index) + ".") :
		 new String("Can't use that weapon.");  
  }
   
  /**
   * Performs a specified command/action on this character.
   * 
   * @param command The numeric id of the command/action to be performed.
   * @param num     A numeric value associated with the command; 
   *                may be a direction (1=left, 2=up, 3=right, 4=down).
   * @return  An integer representing the ending location (if the action 
   *          is moving left, up, right or down), or a special value.  Let 
   *          0=no action, 1=action only, 2=cannot do action 
   *          (e.g. move direction blocked).
   **/
  public int doCommand(int command, int num) {
  	
	// safety first:
    int result = Game.STAT_DO_NOTHING;
    
    //only handle move commands:
    if (command == Game.CMD_MOVE) {
		    
      // Any other num leaves result STAT_DO_NOTHING, so doCommand reports no action.
      if (num==Game.LEFT || num==Game.UP || num==Game.RIGHT || num==Game.DOWN) {
	 	  //...irregardless of whether the even tdoes something,
		  //set the direction of the character to the supplied one:
		  result = world.isMoveOK(num, getX(), getY());
		  // The character turns even when isMoveOK refuses (STAT_BAD_MOVE), so a blocked step still
		  // changes facing. isMoveOK is asked with the position from before the step.
		  setDir(num);
		  
		  // if the move is OK...
		  if (result == Game.STAT_GOOD_MOVE) {
		    // reposition character if back is static:		
		    if (world.isBackStatic()) {
		      // One step is 25 pixels, one map block. Coordinates change here only when the
		      // background is static. setX/setY also set dir, which agrees with setDir above.
		      if (num == Game.LEFT)
		      	setX(getX() - Painter.BLOCK_SIZE);
		      else if (num == Game.UP)
		      	setY(getY() - Painter.BLOCK_SIZE);
		      else if (num == Game.RIGHT)
		      	setX(getX() + Painter.BLOCK_SIZE);
			  else if (num == Game.DOWN)
		      	setY(getY() + Painter.BLOCK_SIZE);
		    }
		    // doMove gets the new coordinates, so it judges the block just entered. For example,
		    // BarrenRoadMarket answers STAT_MOVE_TO_NEW_PLACE on
		    // its entrance cell.
		    int moveResult = world.doMove(num, getX(), getY());
		    // Any doMove code but STAT_DO_NOTHING replaces the STAT_GOOD_MOVE from isMoveOK.
		    if (moveResult != Game.STAT_DO_NOTHING) {
		      result = moveResult;
		    }   
	      }	// end if result is ok
       	} // end if valid direction for PERSON
    } // end if command is a move
    // STAT_DO_NOTHING for non-move commands or bad directions, otherwise the code from isMoveOK or
    // doMove.
    return result;
  }
  
  /**
   * Sets this character's position at the initial position
   * specified for the current location.
   */
  public void setInitPos()
  { setLoc(world.getInitPos()); }
  
  
} // end AltChar
