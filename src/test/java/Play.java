import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the game as Game.main does and plays it from its keys, as a player does. Keys reach the
 * game on the event thread; moves are made by the game's StepThread, so a walk holds the arrow
 * until the hero has arrived and then waits for the step to end.
 */
class Play {
	Game game;
	JFrame frame;

	Play() throws Exception {
		Game.main(new String[0]);
		frame = (JFrame) field(null, Game.class, "frame");
		game = (Game) frame.getKeyListeners()[0];
	}

	/** Title, Enter, Down, Enter: "Test the Game". */
	static Play testTheGame() throws Exception {
		Play play = new Play();
		play.keys(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		return play;
	}

	void press(final int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> game.keyPressed(event(KeyEvent.KEY_PRESSED, code)));
	}

	void release(final int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> game.keyReleased(event(KeyEvent.KEY_RELEASED, code)));
	}

	private KeyEvent event(int id, int code) {
		return new KeyEvent(frame, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	/** Presses and lets go of each key in turn. */
	void keys(int... codes) throws Exception {
		for (int code : codes) {
			press(code);
			release(code);
		}
	}

	/** Holds an arrow until the hero has walked that many tiles, then lets go. */
	void walk(int code, int tiles) throws Exception {
		Hero hero = hero();
		int x = hero.getX() + tiles * (code == KeyEvent.VK_LEFT ? -25 : code == KeyEvent.VK_RIGHT ? 25 : 0);
		int y = hero.getY() + tiles * (code == KeyEvent.VK_UP ? -25 : code == KeyEvent.VK_DOWN ? 25 : 0);
		press(code);
		long end = System.currentTimeMillis() + 10000;
		while ((hero.getX() != x || hero.getY() != y) && System.currentTimeMillis() < end)
			Thread.sleep(5);
		release(code);
		Thread.sleep(400);
	}

	/** Holds an arrow long enough for the hero to try a step, then lets go. */
	void bump(int code) throws Exception {
		press(code);
		Thread.sleep(350);
		release(code);
		Thread.sleep(400);
	}

	/** From the bed to the house's stairs, which lead to the basement. */
	void toStairs() throws Exception {
		walk(KeyEvent.VK_UP, 2);
		walk(KeyEvent.VK_RIGHT, 1);
		walk(KeyEvent.VK_UP, 2);
		walk(KeyEvent.VK_RIGHT, 8);
	}

	/** From the bed to the tile above the front door, facing down. */
	void toFrontDoor() throws Exception {
		walk(KeyEvent.VK_UP, 2);
		walk(KeyEvent.VK_RIGHT, 1);
		walk(KeyEvent.VK_UP, 2);
		walk(KeyEvent.VK_RIGHT, 4);
		walk(KeyEvent.VK_DOWN, 5);
	}

	Hero hero() throws Exception {
		return (Hero) field(game, Game.class, "hero");
	}

	Place place() throws Exception {
		Object region = field(field(game, Game.class, "world"), World.class, "currRegion");
		return (Place) field(region, Island.class, "currPlace");
	}

	/** The message the item dialog shows. */
	String itemMessage() throws Exception {
		return (String) field(field(game, Game.class, "dialog"), Dialog.class, "itemString");
	}

	static Object field(Object owner, Class type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
