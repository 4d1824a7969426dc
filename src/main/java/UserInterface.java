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
		g.setMode(2);
	}

	public void handleKeyPress(int keyCode) {

		if(game.getMode() == 2) {
			game.sendKeyToIntro(keyCode);
		}

		else if(game.getMode() == 1) {
			if(keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(3, keyCode);
			} 
			else if(keyCode == KeyEvent.VK_S) {
				game.setMode(7);
			}
			
			else if(keyCode == KeyEvent.VK_I) {
				game.setMode(5);
			}
			
			else if(keyCode == KeyEvent.VK_D) {
				game.setMode(6);
			}

		} 
		
		else if(game.getMode() == 7) {
			if(keyCode == KeyEvent.VK_SPACE ||
				keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(1);
			}
		}

		else if(game.getMode() == 5) {
			if(keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_SPACE) {
				game.setMode(1);
			} else if (keyCode == KeyEvent.VK_LEFT ||
					keyCode == KeyEvent.VK_UP ||
					keyCode == KeyEvent.VK_RIGHT ||
					keyCode == KeyEvent.VK_DOWN) {
				game.sendToDialog(keyCode);
			} else if (keyCode == KeyEvent.VK_ENTER) {
				game.sendToDialog(keyCode);
			}
		}

		else if(game.getMode() == 6) {
			if(keyCode == KeyEvent.VK_SPACE ||
				keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_UP ||
				keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
					game.setMode(1);
			}
		}
	}

	/**
	 * Releasing any arrow, not only the one pressed, ends mode 3. Until then StepThread keeps
	 * starting moves.
	 */
	public void handleKeyRelease(int keyCode) {
		if(game.getMode() == 3 &&
			(keyCode == KeyEvent.VK_LEFT ||keyCode == KeyEvent.VK_UP ||
			 keyCode == KeyEvent.VK_DOWN ||keyCode == KeyEvent.VK_RIGHT)) {
			game.setMode(1);
 		}
	}

}
