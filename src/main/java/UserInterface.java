/*
 * Maps each key code to a game mode change, chosen by the current mode. INTRO passes every key on.
 * IDLE opens MOVE, STATUS, ITEM or DOOR. Those modes go back to IDLE on their exit keys. An arrow
 * pressed in IDLE sets MOVE, which StepThread polls to start square moves, and releasing an arrow
 * sets IDLE again.
 */
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Translates key events into game mode changes.
 */
class UserInterface {

	/**
	 * A reference to the Game object.
	 */
	private Game game;

	/**
	 * The constructor.
	 */
	public UserInterface(Game g, JFrame f, JLabel r) {
		game = g;
		// init at config mode
		g.setMode(Game.INTRO);
	}

	public void handleKeyPress(int keyCode) {

		// The modes are tested in one else-if chain, so a key press acts in at most one mode.
		if(game.getMode() == Game.INTRO) {
			game.sendKeyToIntro(keyCode);
		}

		else if(game.getMode() == Game.IDLE) {
			if(keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(Game.MOVE, keyCode);
			} 
			else if(keyCode == KeyEvent.VK_S) {
				game.setMode(Game.STATUS);
			}
			
			else if(keyCode == KeyEvent.VK_I) {
				game.setMode(Game.ITEM);
			}
			
			else if(keyCode == KeyEvent.VK_D) {
				game.setMode(Game.DOOR);
			}

		} 
		
		else if(game.getMode() == Game.STATUS) {
			// Space or any arrow closes the status view, and other keys are ignored.
			if(keyCode == KeyEvent.VK_SPACE ||
				keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(Game.IDLE);
			}
		}

		else if(game.getMode() == Game.ITEM) {
			// Escape or Space closes the item view, while arrows and Enter are forwarded to the
			// dialog.
			if(keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_SPACE) {
				game.setMode(Game.IDLE);
			} else if (keyCode == KeyEvent.VK_LEFT ||
					keyCode == KeyEvent.VK_UP ||
					keyCode == KeyEvent.VK_RIGHT ||
					keyCode == KeyEvent.VK_DOWN) {
				game.sendToDialog(keyCode);
			} else if (keyCode == KeyEvent.VK_ENTER) {
				game.sendToDialog(keyCode);
			}
		}

		else if(game.getMode() == Game.DOOR) {
			// Space or any arrow leaves DOOR mode, and other keys are ignored.
			if(keyCode == KeyEvent.VK_SPACE ||
				keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(Game.IDLE);
			}
		}
	}

	/**
	 * Releasing any arrow, not only the one pressed, ends MOVE mode. Until then StepThread keeps
	 * starting moves.
	 */
	public void handleKeyRelease(int keyCode) {
		if(game.getMode() == Game.MOVE &&
			(keyCode == KeyEvent.VK_LEFT ||keyCode == KeyEvent.VK_UP ||
			 keyCode == KeyEvent.VK_DOWN ||keyCode == KeyEvent.VK_RIGHT)) {
			game.setMode(Game.IDLE);
 		}
	}

}
