/*
 * Plays the street from the keys through Play. Both tests leave the house by its opened front
 * door, then walk the street's tiles and check which place is current and where each door transit
 * puts the hero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Out of the house by its front door to Barren Road, into the market and back.
 */
public class BarrenRoadTest {
	private Play play;

	@After
	public void closeWindow() throws Exception {
		// play stays null if the game never started; the frame is disposed on the event thread.
		if (play != null)
			SwingUtilities.invokeAndWait(() -> play.frame.dispose());
	}

	/** From the bed through the opened front door onto Barren Road. */
	private void outOfTheHouse() throws Exception {
		play.toFrontDoor();
		play.keys(KeyEvent.VK_D);
		play.walk(KeyEvent.VK_DOWN, 1);
	}

	@Test
	public void roundTripHouseStreetMarketStreetHouse() throws Exception {
		play = Play.testTheGame();
		outOfTheHouse();
		assertTrue(play.place() instanceof BarrenRoad);
		// (325,125) is tile [1][5], just below the house door.
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 325, 125));
		play.keys(KeyEvent.VK_D);
		assertEquals(Game.STAT_NO_DOOR, play.game.getStatus());
		play.keys(KeyEvent.VK_SPACE);

		// Down to (325,150), then five tiles left reaches the market door at (200,150), which
		// moves the hero into the market at (325,200).
		play.walk(KeyEvent.VK_DOWN, 1);
		play.walk(KeyEvent.VK_LEFT, 5);
		assertTrue(play.place() instanceof BarrenRoadMarket);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 325, 200));

		// One step right onto the market's exit at (350,200) brings him back beside the market
		// door.
		play.walk(KeyEvent.VK_RIGHT, 1);
		assertTrue(play.place() instanceof BarrenRoad);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 150));

		// Up to (225,125), four right to (325,125), then up onto the house door enters the house
		// by its front door at (350,250).
		play.walk(KeyEvent.VK_UP, 1);
		play.walk(KeyEvent.VK_RIGHT, 4);
		play.walk(KeyEvent.VK_UP, 1);
		assertTrue(play.place() instanceof House);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 350, 250));
	}

	@Test
	public void merchantsStandInTheMarketAndStopTheHero() throws Exception {
		play = Play.testTheGame();
		outOfTheHouse();
		play.walk(KeyEvent.VK_DOWN, 1);
		play.walk(KeyEvent.VK_LEFT, 5);
		Populace people = (Populace) Play.field(play.game, Game.class, "people");
		// Two merchants stand in the market.
		assertEquals(2, people.size());
		play.walk(KeyEvent.VK_LEFT, 3);
		// From (250,200) the tile below is taken, so the hero only turns to face down and stays
		// put.
		play.bump(KeyEvent.VK_DOWN);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 250, 200));
		assertEquals(Game.DOWN, play.hero().getDir());
		play.keys(KeyEvent.VK_D);
		assertEquals(Game.STAT_NO_DOOR, play.game.getStatus());
		assertEquals(Game.DOOR, play.game.getMode());
	}
}
