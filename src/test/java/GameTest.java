/*
 * Drives the whole game from a fresh window through Play, checking one player job per test: the
 * title screen and menus, starting a quest, walking into walls, opening doors, the status and item
 * dialogs, the basement stairs, picking up the pots and restarting. Positions are the pixel
 * corners of the hero's tile, one step being 25 pixels. Most tests begin beside the bed at
 * (225,225) after Play.testTheGame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The jobs a player does, each from the game's start and its keys.
 */
public class GameTest {
	private Play play;

	@After
	public void closeWindow() throws Exception {
		// play stays null if the game never started; the frame is disposed on the event thread.
		if (play != null)
			SwingUtilities.invokeAndWait(() -> play.frame.dispose());
	}

	/**
	 * Paints the component into an off-screen RGB image on the event thread and counts pixels that
	 * are pure yellow, 0xffff00; the mask drops the alpha byte that getRGB returns.
	 */
	private static int yellowPixels(final Component panel) throws Exception {
		final BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xffffff) == 0xffff00)
					count++;
		return count;
	}

	@Test
	public void startShowsTheTitleScreenAndABlankControlPanel() throws Exception {
		play = new Play();
		assertEquals("RPG I", play.frame.getTitle());
		assertEquals(710, play.frame.getWidth());
		assertEquals("Game", play.frame.getJMenuBar().getMenu(0).getText());
		assertEquals("Help", play.frame.getJMenuBar().getMenu(1).getText());
		assertEquals(Game.INTRO, play.game.getMode());
		// "RPG I" is drawn in yellow; the control panel shows its yellow keys only in a quest
		assertTrue(yellowPixels(play.frame.getContentPane().getComponent(0)) > 0);
		assertEquals(0, yellowPixels(play.frame.getContentPane().getComponent(1)));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		play = new Play();
		// invokeLater, not invokeAndWait: the About item opens a modal dialog, and its click does
		// not return until that dialog closes.
		SwingUtilities.invokeLater(() -> play.frame.getJMenuBar().getMenu(1).getItem(0).doClick());
		JDialog about = null;
		// Polls every 25 ms, up to 200 times (5 s), for a showing JDialog with the About title.
		for (int i = 0; i < 200 && about == null; i++) {
			Thread.sleep(25);
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && "About RPG I".equals(((JDialog) window).getTitle()))
					about = (JDialog) window;
		}
		// The option pane is the dialog's first content component, and its message holds three
		// lines of text.
		JOptionPane pane = (JOptionPane) about.getContentPane().getComponent(0);
		assertEquals("RPG 0.3\nby Alex Example\nJuly 2002", pane.getMessage());
		final JDialog shown = about;
		// Disposed on the event thread, so the modal dialog is gone before the next test.
		SwingUtilities.invokeAndWait(() -> shown.dispose());
	}

	@Test
	public void testTheGameStartsInTheHouseBesideTheBed() throws Exception {
		play = new Play();
		// Enter opens the title menu, and Down, Up, Down leave the cursor on its second entry; the
		// mode stays INTRO until Enter chooses it.
		play.keys(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_UP, KeyEvent.VK_DOWN);
		assertEquals(Game.INTRO, play.game.getMode());
		play.keys(KeyEvent.VK_ENTER);
		assertEquals(Game.IDLE, play.game.getMode());
		assertTrue(play.place() instanceof House);
		assertEquals("Sample Adventurer", play.hero().getName());
		assertEquals("hero1", play.hero().charType);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 225));
	}

	@Test
	public void newQuestTakesTheNameAndPortrait() throws Exception {
		play = new Play();
		// Enter twice opens the menu, then chooses its first entry, the name entry.
		play.keys(KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		// the cursor wraps to the last cell, the accept mark, which does nothing on an empty name
		play.keys(KeyEvent.VK_LEFT, KeyEvent.VK_UP, KeyEvent.VK_ENTER);
		// 'w', then 'B' twice, then the delete mark takes off the last letter
		play.keys(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT,
			KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		play.keys(KeyEvent.VK_UP, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
			KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
			KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		// accept, then the second portrait
		play.keys(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		// the story: Left on the second page goes back to the first
		play.keys(KeyEvent.VK_ENTER, KeyEvent.VK_LEFT, KeyEvent.VK_ENTER);
		assertEquals(Game.INTRO, play.game.getMode());
		play.keys(KeyEvent.VK_ENTER);
		assertEquals(Game.IDLE, play.game.getMode());
		assertTrue(play.place() instanceof House);
		// Only 'w' and one 'B' are left after the delete mark removed the second 'B'.
		assertEquals("wB", play.hero().getName());
		// The second portrait gives the hero type hero2.
		assertEquals("hero2", play.hero().charType);
	}

	@Test
	public void arrowsWalkTileByTileAndWallsStopTheHero() throws Exception {
		play = Play.testTheGame();
		// One step up to (225,200); the tile to the left is wall, so the bump only turns the hero
		// LEFT and sets STAT_BAD_MOVE.
		play.walk(KeyEvent.VK_UP, 1);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 200));
		play.bump(KeyEvent.VK_LEFT);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 200));
		assertEquals(Game.LEFT, play.hero().getDir());
		assertEquals(Game.STAT_BAD_MOVE, play.game.getStatus());
	}

	@Test
	public void doorsOpenOnlyWhereThereIsADoor() throws Exception {
		play = Play.testTheGame();
		// Away from any door, D enters DOOR mode with STAT_NO_DOOR, and Space closes that message
		// back to IDLE.
		play.keys(KeyEvent.VK_D);
		assertEquals(Game.DOOR, play.game.getMode());
		assertEquals(Game.STAT_NO_DOOR, play.game.getStatus());
		play.keys(KeyEvent.VK_SPACE);
		assertEquals(Game.IDLE, play.game.getMode());

		// toFrontDoor ends at (350,250) facing down; there D finds a door it can open, and the
		// mode stays IDLE.
		play.toFrontDoor();
		play.keys(KeyEvent.VK_D);
		assertEquals(Game.STAT_CAN_OPEN_DOOR, play.game.getStatus());
		assertEquals(Game.IDLE, play.game.getMode());

		// the bedroom door stops the hero until it is opened
		play.walk(KeyEvent.VK_UP, 2);
		// At (350,200) the closed bedroom door to the right refuses the step; once D opens it, the
		// step to (375,200) goes through.
		play.bump(KeyEvent.VK_RIGHT);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 350, 200));
		play.keys(KeyEvent.VK_D);
		assertEquals(Game.STAT_CAN_OPEN_DOOR, play.game.getStatus());
		play.walk(KeyEvent.VK_RIGHT, 1);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 375, 200));
	}

	@Test
	public void statusOpensAndCloses() throws Exception {
		play = Play.testTheGame();
		// The next key, here Up, only closes the status view: the hero is still at (225,225).
		play.keys(KeyEvent.VK_S);
		assertEquals(Game.STATUS, play.game.getMode());
		play.keys(KeyEvent.VK_UP);
		assertEquals(Game.IDLE, play.game.getMode());
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 225));
	}

	@Test
	public void itemsAreUsedAndPickedUpFromTheDialog() throws Exception {
		play = Play.testTheGame();
		play.keys(KeyEvent.VK_I);
		assertEquals(Game.ITEM, play.game.getMode());
		// Enter uses the top entry of the first tab, the House Keys.
		play.keys(KeyEvent.VK_ENTER);
		assertEquals("Can't use the House Keys.", play.itemMessage());
		play.keys(KeyEvent.VK_SPACE, KeyEvent.VK_I, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		assertEquals("Can't use the Comb.", play.itemMessage());
		play.keys(KeyEvent.VK_ESCAPE, KeyEvent.VK_I, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		assertEquals("Can't use the Shoes.", play.itemMessage());
		// Down below the single item reaches the pick-up row, and nothing lies beside the bed.
		play.keys(KeyEvent.VK_ESCAPE, KeyEvent.VK_I, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals("Nothing to pick up here.", play.itemMessage());
		play.keys(KeyEvent.VK_ESCAPE);
		assertEquals(Game.IDLE, play.game.getMode());
	}

	@Test
	public void stairsLeadToTheBasementAndBack() throws Exception {
		play = Play.testTheGame();
		// toStairs ends on the house stairs at (450,125), which lead to the basement entrance at
		// (225,125); stepping off and back onto the basement stairs returns the hero to the house
		// stairs.
		play.toStairs();
		assertTrue(play.place() instanceof HouseBasement);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 125));
		play.walk(KeyEvent.VK_RIGHT, 1);
		play.walk(KeyEvent.VK_LEFT, 1);
		assertTrue(play.place() instanceof House);
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 450, 125));

		// D pressed while the step onto the stairs is still drawn: he goes down all the same
		play.walk(KeyEvent.VK_LEFT, 1);
		// Holds Right until the hero stands on the stairs, then presses D straight after; 2000
		// polls of 5 ms allow up to 10 s.
		play.press(KeyEvent.VK_RIGHT);
		for (int i = 0; i < 2000 && !play.game.isHeroThere(Game.NO_DIR, 450, 125); i++)
			Thread.sleep(5);
		play.release(KeyEvent.VK_RIGHT);
		play.keys(KeyEvent.VK_D);
		// Gives the transit time to finish before the place is checked.
		Thread.sleep(400);
		assertTrue(play.place() instanceof HouseBasement);
	}

	@Test
	public void potsArePickedUpOnceAQuest() throws Exception {
		play = Play.testTheGame();
		play.toStairs();
		// Two down and two right from the basement entrance is (275,175), the pots' tile.
		play.walk(KeyEvent.VK_DOWN, 2);
		play.walk(KeyEvent.VK_RIGHT, 2);
		// Down selects the pick-up row below the hero's one item.
		play.keys(KeyEvent.VK_I, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals("Picked up some fine pots.", play.itemMessage());
		assertEquals("Pots", play.hero().getItem(1));
		Plot plot = (Plot) Play.field(play.game, Game.class, "plot");
		// The basement's first state slot in the quest's Plot drops from 1 to 0.
		assertEquals(0, plot.getInfo(Place.HERO_BASEMENT).get(0));

		// up and down again: the pots stay gone
		play.keys(KeyEvent.VK_ESCAPE);
		// Back onto the basement stairs at (225,125) leads up into the house; one step off the
		// house stairs and back onto them returns the hero to the basement.
		play.walk(KeyEvent.VK_LEFT, 2);
		play.walk(KeyEvent.VK_UP, 2);
		play.walk(KeyEvent.VK_LEFT, 1);
		play.walk(KeyEvent.VK_RIGHT, 1);
		assertTrue(play.place() instanceof HouseBasement);
		play.walk(KeyEvent.VK_DOWN, 2);
		play.walk(KeyEvent.VK_RIGHT, 2);
		// With two items, two Downs reach the pick-up row; the tile is now empty, and the hero
		// still holds two items.
		play.keys(KeyEvent.VK_I, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals("Nothing to pick up here.", play.itemMessage());
		assertEquals(2, play.hero().getNumberOfItems());
	}

	@Test
	public void restartGivesAFreshTitleAndQuest() throws Exception {
		play = Play.testTheGame();
		// The first quest's Plot is kept for comparison after the restart.
		Plot plot = (Plot) Play.field(play.game, Game.class, "plot");
		play.walk(KeyEvent.VK_UP, 1);
		// The Game menu's first item restarts the game: back to INTRO with a blank control panel.
		SwingUtilities.invokeAndWait(() -> play.frame.getJMenuBar().getMenu(0).getItem(0).doClick());
		assertEquals(Game.INTRO, play.game.getMode());
		assertEquals(0, yellowPixels(play.frame.getContentPane().getComponent(1)));
		play.keys(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals(Game.IDLE, play.game.getMode());
		assertTrue(play.game.isHeroThere(Game.NO_DIR, 225, 225));
		Plot newPlot = (Plot) Play.field(play.game, Game.class, "plot");
		// The new quest builds a new Plot, in which the pots lie in the basement again.
		assertNotSame(plot, newPlot);
		assertEquals(1, newPlot.getInfo(Place.HERO_BASEMENT).get(0));
	}
}
