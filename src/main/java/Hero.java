import java.awt.Point;
import java.util.ArrayList;

/**
 * The Hero starts at level 0 with every stat at zero and one starting item in each list.
 */
class Hero extends Person
{
	private int hp;
	private int maxhp;
	private int mp;
	private int maxmp;
	private int exp;
	private int level;
	private int gold;
	// The value expLevels[i] is the minimum value of exp required to get to level[i].
	private int[] expLevels  = { 0, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };

	private int[] hpLevels    = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };
	private int[] mpLevels    = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 };

	private ArrayList items;   // Use addItem() to insert or removeItem() to remove.
	private ArrayList armor;
	private ArrayList weapons;

	public Hero( String idFiles, String aName, World aWorld )
	{
		super( idFiles, aName, aWorld );

		// Faces DOWN at the world's initial position, so the world must already be loaded.
		dir = Game.DOWN;
		Point initPos = aWorld.getInitPos();
		locX = (int)initPos.getX();
		locY = (int)initPos.getY();
		level = 0;
		hp = 0;
		maxhp = 0;
		mp = 0;
		maxmp = 0;
		exp = 0;
		gold = 0;
		items = new ArrayList();
		items.add( new Item( "House Keys" ) );
		weapons = new ArrayList();
		weapons.add( new Item( "Comb" ) );
		armor = new ArrayList();
		armor.add( new Item( "Shoes" ) );
	}

	public int  getHP()    { return hp; }
	public int  getMaxHP() { return maxhp; }
	public int  getMP()    { return mp; }
	public int  getMaxMP() { return maxmp; }
	public int  getExp() { return exp; }
	public int  getLevel() { return level; }
	public void addGold( int goldAdded ) { gold += goldAdded; }
	public int  getGold() { return gold; }

	public int getNumberOfItems() { return items.size(); }
	public void addItem( String name ) { items.add( new Item( name ) ); }
	public void addItem( Item newItem ) { items.add( new Item( newItem ) ); }
	/**
	 * An index outside the list throws IndexOutOfBoundsException from ArrayList.
	 */
	public void removeItem( int index ) { items.remove( index ); }
	/**
	 * Returns the index of the first item with that name, or -1 if none matches. A null name
	 * matches an item whose name is null.
	 */
	public int getItem( String name )
	{
		boolean foundIt = false;
		int i, result = -1;
		for ( i=0; i<items.size() && !foundIt; i++ )
		{
			String itemName = ((Item)items.get(i)).getName();
			if ( name == itemName || ( name != null && name.equals( itemName ) ) )
			{
				result = i;
				foundIt = true;
			}
		}
		return result;
	}

	public String getItem( int index )
	{
		// Returns null for an index at or past the end. A negative index throws from
		// ArrayList.get.
		if ( index < items.size() )
		{
			Item item = (Item)items.get( index );
			return item.getName();
		}
		else
			return null;
	}

	// Since this is the Hero talking, it returns a String with an English
	// description! It doesn't directly talk to the user, but it does create
	// a String that the user will eventually see.
	public String useItem( int index )
	{
		// Change this later!
		if ( index < items.size() )
			return new String( "Can't use the " + getItem( index ) + "." );
		else
			return new String( "Can't use that item." );
	}

	public String pickupItem()
	{
		// The world decides what lies here; null means nothing.
		Item newItem = world.getItem( this );
		if ( newItem != null )
		{
			addItem( newItem );
			return new String( "Picked up " + newItem.getDescr() + "." );
		}
		else
			return new String( "Nothing to pick up here." );
	}


	public int getNumberOfArmorItems() { return armor.size(); }
	public String getArmor( int index )
	{
		if ( index < armor.size() )
		{
			Item aArmor = (Item)armor.get( index );
			return aArmor.getName();
		}
		else
			return null;
	}
	// Since this is the Hero talking, it returns a String with an English
	// description! It doesn't directly talk to the user, but it does create
	// a String that the user will eventually see.
	public String useArmor( int index )
	{
		// Change this later!
		if ( index < armor.size() )
			return new String( "Can't use the " + getArmor( index ) + "." );
		else
			return new String( "Can't use that armor." );
	}

	public int getNumberOfWeapons() { return weapons.size(); }
	public String getWeapon( int index )
	{
		if ( index < weapons.size() )
		{
			Item aWeapon = (Item)weapons.get( index );
			return aWeapon.getName();
		}
		else
			return null;
	}
	// Since this is the Hero talking, it returns a String with an English
	// description! It doesn't directly talk to the user, but it does create
	// a String that the user will eventually see.
	public String useWeapon( int index )
	{
		// Change this later!
		if ( index < weapons.size() )
			return new String( "Can't use the " + getWeapon( index ) + "." );
		else
			return new String( "Can't use that weapon." );
	}

	// This lets the player move the Hero or work a door.
	//
	// Returns a move status (GOOD_MOVE, BAD_MOVE, MOVE_TO_NEW_REGION, MOVE_TO_NEW_PLACE)
	// or, for a door command, whatever the world reports.
	public int doCommand( int command, int moveDirection, Populace people )
	{
		int statReturn = Game.STAT_DO_NOTHING;
		int moreStatReturn;

		// STEP #1: Check command type.
		if ( command == Game.CMD_MOVE && (moveDirection==Game.LEFT || moveDirection==Game.UP || moveDirection==Game.RIGHT || moveDirection==Game.DOWN) )
		{
			// The world is given the current position and checks the tile ahead. People are
			// checked only when the world allows the step.
			statReturn = world.isMoveOK( moveDirection, getX(), getY() );
			// Facing is set even when the move is blocked. A later door command relies on this
			// facing.
			setDir( moveDirection );
			if ( statReturn == Game.STAT_GOOD_MOVE )
				if ( people.isAnyoneThere( moveDirection, getX(), getY() ) )
					statReturn = Game.STAT_BAD_MOVE;

			// STEP #2: Only do a move.
			if ( statReturn == Game.STAT_GOOD_MOVE )
			{

				// a. Update local coordinates (only on a static background).
				if ( world.isBackStatic() == true )
				{
					if ( moveDirection == Game.LEFT )
						setX( getX()-Painter.BLOCK_SIZE );
					else if ( moveDirection == Game.UP )
						setY( getY()-Painter.BLOCK_SIZE );
					else if ( moveDirection == Game.RIGHT )
						setX( getX()+Painter.BLOCK_SIZE );
					else if ( moveDirection == Game.DOWN )
						setY( getY()+Painter.BLOCK_SIZE );
				}

				// b. Check for any stairs, doors, portals, etc. (Interactive things)
				moreStatReturn = world.doMove( moveDirection, getX(), getY() );
				if ( moreStatReturn != Game.STAT_DO_NOTHING )
					statReturn = moreStatReturn;
			}
		}
		else if ( command == Game.CMD_DOOR )
		{
			// The direction argument is not used here; the world reads the facing set by the last
			// move.
			statReturn = world.command( command, this );
		}

		// STEP #3: Return a move status.
		return statReturn;
	}

	public void setInitPos() { setLoc( world.getInitPos() );  }
}
