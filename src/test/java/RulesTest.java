import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The rules the jobs rest on: the places' move checks and transits, the item dialog's cursor and
 * the name entry.
 */
public class RulesTest {

	private static Hero heroAt(World world, int x, int y, int dir) {
		Hero hero = new Hero("hero1", "Tester", world);
		hero.setLoc(x, y);
		hero.setDir(dir);
		return hero;
	}

	@Test
	public void frontDoorOpensOnlyFacingItAndThenLeadsOut() {
		World world = new World();
		world.load(new Plot());
		House house = new House(new Plot(), House.FRONT_DOOR);
		assertEquals(Game.STAT_BAD_MOVE, house.isMoveOK(Game.DOWN, 350, 250));
		assertEquals(Game.STAT_NO_DOOR, house.command(Game.CMD_DOOR, heroAt(world, 350, 250, Game.LEFT)));
		assertEquals(Game.STAT_BAD_MOVE, house.isMoveOK(Game.DOWN, 350, 250));
		assertEquals(Game.STAT_CAN_OPEN_DOOR, house.command(Game.CMD_DOOR, heroAt(world, 350, 250, Game.DOWN)));
		assertEquals(Game.STAT_GOOD_MOVE, house.isMoveOK(Game.DOWN, 350, 250));
		assertEquals(Game.STAT_MOVE_TO_NEW_PLACE, house.doMove(Game.DOWN, 350, 275));
		assertEquals(Place.BARREN_ROAD, house.doTransit(350, 275));
	}

	@Test
	public void placesKeepTheHeroInsideAndTransitOnlyAtTheirExits() {
		Plot plot = new Plot();
		HouseBasement basement = new HouseBasement(plot, HouseBasement.STAIRS);
		assertEquals(Region.NO_PROBLEM, basement.isMoveOK(Game.DOWN, 275, 150));
		assertEquals(Region.NO_DOOR, basement.isMoveOK(Game.RIGHT, 275, 175));
		assertEquals(Place.NOWHERE, basement.doTransit(250, 150));
		assertEquals(Place.HERO_HOUSE, basement.doTransit(225, 125));

		BarrenRoadMarket market = new BarrenRoadMarket(plot, BarrenRoadMarket.ENTRANCE);
		assertEquals(Region.NO_PROBLEM, market.isMoveOK(Game.RIGHT, 325, 200));
		assertEquals(Region.NO_DOOR, market.isMoveOK(Game.RIGHT, 350, 200));
		assertEquals(Place.NOWHERE, market.doTransit(325, 200));
		assertEquals(Place.BARREN_ROAD, market.doTransit(350, 200));
		assertEquals(Game.STAT_NO_DOOR, market.command(Game.CMD_DOOR, null));

		BarrenRoad road = new BarrenRoad(plot, BarrenRoad.MARKET);
		assertEquals(Game.STAT_BAD_MOVE, road.isMoveOK(Game.UP, 225, 125));
		assertEquals(Game.STAT_GOOD_MOVE, road.isMoveOK(Game.LEFT, 225, 150));
		assertEquals(Place.NOWHERE, road.doTransit(225, 150));

		// no transit: the world stays in the same place
		World world = new World();
		world.load(plot);
		assertFalse(world.doTransit(225, 225));
		assertEquals(new java.awt.Point(225, 225), world.getInitPos());
	}

	@Test
	public void basementPotsArePickedUpOnlyOnTheirTile() {
		World world = new World();
		Plot plot = new Plot();
		world.load(plot);
		HouseBasement basement = new HouseBasement(plot, HouseBasement.STAIRS);
		assertNull(basement.getItem(heroAt(world, 250, 175, Game.DOWN)));
		assertEquals("Pots", basement.getItem(heroAt(world, 275, 175, Game.DOWN)).getName());
		assertNull(basement.getItem(heroAt(world, 275, 175, Game.DOWN)));
		// a new visit of the same quest finds them gone; a new quest has them back
		assertNull(new HouseBasement(plot, HouseBasement.STAIRS).getItem(heroAt(world, 275, 175, Game.DOWN)));
		assertEquals(1, new Plot().getInfo(Place.HERO_BASEMENT).get(0));
	}

	@Test
	public void itemCursorStaysWithinTheTabsAndLists() {
		World world = new World();
		world.load(new Plot());
		Hero hero = new Hero("hero1", "Tester", world);
		Dialog dialog = new Dialog();
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_UP, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_LEFT, hero));
		// one item, then the pick up row
		assertTrue(dialog.handleItemKeyPress(KeyEvent.VK_DOWN, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_DOWN, hero));
		// the weapons list has no pick up row, and a tab change goes back to its top
		assertTrue(dialog.handleItemKeyPress(KeyEvent.VK_RIGHT, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_DOWN, hero));
		assertTrue(dialog.handleItemKeyPress(KeyEvent.VK_RIGHT, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_RIGHT, hero));
		// a message holds every key until the dialog is opened anew
		assertTrue(dialog.handleItemKeyPress(KeyEvent.VK_ENTER, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_LEFT, hero));
		assertFalse(dialog.handleItemKeyPress(KeyEvent.VK_ENTER, hero));
		dialog.init();
		assertTrue(dialog.handleItemKeyPress(KeyEvent.VK_RIGHT, hero));
	}

	@Test
	public void nameEntryHoldsAtMostFifteenLetters() throws Exception {
		IntroScreen intro = new IntroScreen(null, null, null);
		intro.handleKeyPress(KeyEvent.VK_ENTER);
		intro.handleKeyPress(KeyEvent.VK_ENTER);
		for (int i = 0; i < 20; i++)
			intro.handleKeyPress(KeyEvent.VK_ENTER);
		assertEquals("AAAAAAAAAAAAAAA", Play.field(intro, IntroScreen.class, "heroName"));
		// the delete mark, left of the last cell of the last row, takes off one letter
		intro.handleKeyPress(KeyEvent.VK_UP);
		intro.handleKeyPress(KeyEvent.VK_LEFT);
		intro.handleKeyPress(KeyEvent.VK_LEFT);
		intro.handleKeyPress(KeyEvent.VK_ENTER);
		assertEquals("AAAAAAAAAAAAAA", Play.field(intro, IntroScreen.class, "heroName"));
		// the cursor wraps back to 'A'
		intro.handleKeyPress(KeyEvent.VK_DOWN);
		intro.handleKeyPress(KeyEvent.VK_RIGHT);
		intro.handleKeyPress(KeyEvent.VK_RIGHT);
		intro.handleKeyPress(KeyEvent.VK_ENTER);
		assertEquals("AAAAAAAAAAAAAAA", Play.field(intro, IntroScreen.class, "heroName"));
	}
}
