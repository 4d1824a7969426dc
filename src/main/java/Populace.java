import java.awt.Graphics;
import java.util.ArrayList;

/**
 * Holds the non-player characters of one region. Positions are pixel coordinates that change in
 * steps of 25: LEFT changes x by -25, UP changes y by -25, RIGHT changes x by +25 and DOWN changes
 * y by +25.
 */
class Populace {

	private ArrayList altChars;
	private World world;

	public Populace(World w) {
		altChars = new ArrayList();
		world = w;
	}

	public int size() {
		return altChars.size();
	}

	/**
	 * Only AltChar instances may be added, because paint and the other loops cast every entry to
	 * AltChar.
	 */
	public void addPerson(Person p) {
		altChars.add(p);
	}

	public void paint(Graphics g, DispPanel child, int offsetX, int offsetY) {
		for(int i=0; i<altChars.size(); i++) {
			((AltChar) altChars.get(i)).paint(g,child,offsetX,offsetY);
		}
	}

	/**
	 * Shifts every character one square against the move direction used by doMoves. For example,
	 * LEFT adds 25 to x, where a move LEFT subtracts 25.
	 */
	public void fixPosition(int dir) {
		for(int i=0; i<altChars.size(); i++) {
			Person p = (AltChar) altChars.get(i);
			if(dir == Game.LEFT)       { p.setX(p.getX()+Painter.BLOCK_SIZE); }
			else if(dir == Game.RIGHT) { p.setX(p.getX()-Painter.BLOCK_SIZE); }
			else if(dir == Game.UP)    { p.setY(p.getY()+Painter.BLOCK_SIZE); }
			else if(dir == Game.DOWN)  { p.setY(p.getY()-Painter.BLOCK_SIZE); }
		} 
	}

	/**
	 * Tests the square one step from (x, y) in direction dir. Matching uses exact coordinates, so
	 * characters must sit on the same 25-pixel grid as the caller.
	 */
	public boolean isAnyoneThere(int dir, int x, int y) {
		int tmpX = x;
		int tmpY = y;

		// correct for direction
		if(dir == Game.LEFT)       { tmpX= tmpX-Painter.BLOCK_SIZE; }
		else if(dir == Game.UP)    { tmpY= tmpY-Painter.BLOCK_SIZE; }
		else if(dir == Game.RIGHT) { tmpX= tmpX+Painter.BLOCK_SIZE; }
		else if(dir == Game.DOWN)  { tmpY= tmpY+Painter.BLOCK_SIZE; }

		for(int i=0; i<altChars.size(); i++) {
			Person p = (AltChar) altChars.get(i);

			// find out if square occupied
			int altCharX = p.getX();
			int altCharY = p.getY();
			if((tmpX == altCharX) && (tmpY == altCharY)) {
				return true;
			}
		} 
		return false;
	}

	public boolean doMoves(Game g) {
		boolean moving = false;

		for(int i=0; i<altChars.size(); i++) {
			AltChar currAC = (AltChar) altChars.get(i);

			// half of the time no direction is chosen
			int rand = (int) Math.floor(Math.random() * 8);
			// Values 0-3 pick a direction and 4-7 pick none, so each character tries to move with
			// probability 4/8.
			int dir = Game.NO_DIR;
			if(rand == 0) {
				dir = Game.LEFT;
			} else if (rand == 1) {
				dir = Game.RIGHT;
			} else if (rand == 2) {
				dir = Game.UP;
			} else if (rand == 3) {
				dir = Game.DOWN;
			}

			// The result is true as soon as any moveable character picks a direction, even if
			// every move is then blocked.
			if(currAC.isMoveable() && dir != Game.NO_DIR) {
				moving = true;
				int moveOK = world.isMoveOK(dir,currAC.getX(),currAC.getY());
				// The facing is set before the checks, so a blocked character still turns.
				currAC.setDir(dir);
				
				// Occupied squares reuse NO_DOOR so they block like any other failure. Positions
				// already updated earlier in this loop count as occupied.
				if(moveOK == Region.NO_PROBLEM &&
					isAnyoneThere(dir,currAC.getX(), currAC.getY()) ) {
					moveOK = Region.NO_DOOR;
				}
				if(moveOK == Region.NO_PROBLEM &&
					g.isHeroThere(dir,currAC.getX(), currAC.getY()) ) {
					moveOK = Region.NO_DOOR;
				}

				if(moveOK == Region.NO_PROBLEM) {
					if(dir == Game.LEFT) {
						currAC.setX(currAC.getX()-Painter.BLOCK_SIZE);
					} else if(dir == Game.UP) {
						currAC.setY(currAC.getY()-Painter.BLOCK_SIZE);
					} else if(dir == Game.RIGHT) {
						currAC.setX(currAC.getX()+Painter.BLOCK_SIZE);
					} else if(dir == Game.DOWN) {
						currAC.setY(currAC.getY()+Painter.BLOCK_SIZE);
					}
				}
			}
		}

		return moving;
	}
}
