import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The GUI menu bar.
 */
class RPGMenuBar extends JMenuBar {

	/**
	 * A reference to the Game object.
	 */
	private Game game; 

	/**
	 * A references to the JFrame.
	 */
	private JFrame frame; 

	/**
	 * A references to the displayPanel.
	 */
	private DispPanel dispPanel; 

	/**
	 * A references to the controlPanel.
	 */
	private ControlPanel ctrlPanel; 

	/**
	 * The About-message.
	 */
	private final static String aboutMessage = 
		"RPG 0.3\nby Alex Example\nJuly 2002";


	/**
	 * The constructor.
	 *
	 *@param frame the JFrame
	 *@param game the GameObject
	 *@param statusBar the label
	 *@param disp the display Panel
	 *@param ctrl the control panel
	 */
	public RPGMenuBar(JFrame frame,Game game,JLabel statusBar, DispPanel disp,
						ControlPanel ctrl) {

		super();
		dispPanel = disp;
		ctrlPanel = ctrl;
		this.frame = frame;
		this.game = game;

		// game
		JMenu gameMenu = new JMenu("Game");
		// Mnemonics give Alt-key access: G for Game, R for Restart, X for Exit, H for Help and A
		// for About.
		gameMenu.setMnemonic(KeyEvent.VK_G);

		JMenuItem restartItem = new JMenuItem("Restart");
		restartItem.setMnemonic(KeyEvent.VK_R);
		// Restart and Exit act directly on the game and the JVM. Exit ends the process with status
		// 0 and does no further work here.
		restartItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					game.restart();
				}    
			});
		gameMenu.add(restartItem);
		
		gameMenu.addSeparator();
		
		JMenuItem exitItem = new JMenuItem("Exit");
		exitItem.setMnemonic(KeyEvent.VK_X);
		exitItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					System.exit(0);
				}    
			});
		gameMenu.add(exitItem);	
		
		add(gameMenu);
			
		// help options
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);

		JMenuItem aboutItem = new JMenuItem("About");
		aboutItem.setMnemonic(KeyEvent.VK_A);
		aboutItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// load the icon from the jar
					JarResources jar = 
						new JarResources(
							new File("rpg.jar").getAbsolutePath());
					// The jar is looked up as rpg.jar relative to the working directory and is
					// reopened on every About click. The icon therefore depends on the program
					// being started from the folder holding that jar.
					ImageIcon icon = new ImageIcon(jar.getResource("icon32.gif"));				
				
					// Passing frame as the parent centres the dialog over the main window and
					// blocks it until the dialog is closed.
					JOptionPane.showMessageDialog(frame,
						aboutMessage,"About RPG I", 
						JOptionPane.PLAIN_MESSAGE, icon);
				}    
			});
		helpMenu.add(aboutItem);
		add(helpMenu);
	}
}
