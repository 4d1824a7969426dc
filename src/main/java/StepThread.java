/**
 * StepThread is a thread which controls both the steps per square in hero 
 * movement and the character movement (that is, all NPC's). The stepping
 * process of the hero is controlled by resetting stepCount to zero and
 * then incrementing it up to INCREMENTS. For every increment,
 * a repaint of the screen is requested from Painter.
 *
 * The AI behaviour is based on an integer (altStepCount) 
 * which counts up to 30, pausing for some milliseconds between every step.
 * When reaching its max, AI updating occurs (again requesting a
 * repaint from Painter).
 *
 */
class StepThread extends Thread {

	/**
	 * The reference to the Game object.
	 */
	Game game;

	/**
	 * The reference to the Painter object.
	 */
	Painter painter;

	/**
	 * The reference to the Populace object.
	 */
	Populace people;

	/**
	 * The number of increments(steps) used to move one square.
	 *
	 * Increase this if the repainting can't keep up with the 
	 * moving (e.g. if scrolling is shaking).
	 */
	private final int INCREMENTS  = 3;

	/**
	 * The number of milliseconds between every step.
	 */
	private final int SLEEPTIME   = 100;

	/**
	 * The number of steps taken on one move for the hero.
	 */
	private int stepCount;

	/**
	 * The number of steps taken on one move for the Populace AI.
	 */
	private int altStepCount;

	/**
	 * The constructor.
	 *
	 * @param g the Game object
	 * @param s the Painter
	 */
	public StepThread(Game g, Painter s) {
		game = g;
		painter = s;

		people = null;
		// Starting at INCREMENTS marks the hero as idle, and starting altStepCount at 30 lets NPCs
		// move on the first tick.
		stepCount = INCREMENTS;
		altStepCount = 30;
	}

	/**
	 * A method sets the reference of Populace. The Game object is set
	 * from the constructor.
	 */
	public void setPeople(Populace pop) {
		people = pop;
	}


	/**
	 * Specifies the behaviour of the StepThread object.
	 */
	public void run() {
		double X_INCR       = 0;
		double Y_INCR       = 0;
		int    xOFFSET      = 0;
		int    yOFFSET      = 0;

		while(true) {
			// A new square move starts only in MOVE mode and only after the previous move has
			// finished. Holding an arrow therefore chains moves of 3 ticks, about 300 ms each.
			if(game.getMode() == Game.MOVE && stepCount == INCREMENTS) {
				if(game.doMove() == true) {
					stepCount = 0;
				}
			}
			if(stepCount < INCREMENTS) {
				// start up
				stepCount++;
				// The direction is read only on the first step, so changing it mid-move does not
				// affect the running animation.
				if(stepCount == 1) {
					int dir = game.getDirection();
					// if change in direction required
					if(dir == Game.LEFT) {
						X_INCR = -(double)Painter.BLOCK_SIZE/INCREMENTS;
						Y_INCR = 0;
						xOFFSET= +Painter.BLOCK_SIZE;
						yOFFSET= 0;
					} 
					else if(dir == Game.RIGHT) {
						X_INCR = +(double)Painter.BLOCK_SIZE/INCREMENTS;
						Y_INCR = 0;
						xOFFSET= -Painter.BLOCK_SIZE;
						yOFFSET= 0;
					}
					else if(dir == Game.UP) {
						X_INCR = 0;
						Y_INCR = -(double)Painter.BLOCK_SIZE/INCREMENTS;
						xOFFSET= 0;
						yOFFSET= Painter.BLOCK_SIZE;
					}
					else if(dir == Game.DOWN) {
						X_INCR = 0;
						Y_INCR = +(double)Painter.BLOCK_SIZE/INCREMENTS;
						xOFFSET= 0;
						yOFFSET= -Painter.BLOCK_SIZE;
					}
				}
				// calc
				int transX = (int) (X_INCR*stepCount) + xOFFSET;
				// transX and transY run from one square back to zero, with the casts truncating
				// toward zero. For LEFT the steps give -8+25=17, then -16+25=9, then
				// -25+25=0.
				int transY = (int) (Y_INCR*stepCount) + yOFFSET;
				painter.doRepaint(transX,transY);
				// endMove runs only after the frame with zero offset has been requested.
				if(stepCount == INCREMENTS) {
					game.endMove();
				}
			}

			// handle NPC movements
			if(altStepCount == 30 &&  
					people != null && people.size() != 0) {
				// doMoves returns false when nobody tried to move. The counter then stays at 30
				// and NPCs retry on the next 100 ms tick. After a move they wait 30 ticks, about 3
				// seconds.
				if(people.doMoves(game)) {
					altStepCount = 0;
					painter.doRepaint();
				}
			} 
			if(altStepCount < 30) {
				altStepCount++;
			}

			// sleep
			try {
				Thread.sleep(SLEEPTIME);
			} catch (Exception e) {}
		}
	}
}
