import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel that displays the controls for the player.
 *
 */
class ControlPanel extends JPanel { 

  /** The status bar used in the constructor */
  private final JLabel statusBar;

  /** The parent Frrame */
  private JFrame frame;
  
  /** The game in use */
  private Game game; 
   
  /**
   * Constructs a control panel instance.
   * 
   * @param frame A reference to the parent frame of this panel.
   * @param statusBar The status bar use for updating this frame.
   * @param game The game that uses this status bar.
   */
  public ControlPanel(JFrame frame, final JLabel statusBar, Game game) {
    
    super();
    
    this.frame = frame;
    this.statusBar = statusBar;
    this.game = game;
    
    // Dark blue, so the yellow key hints stand out.
    setBackground(new Color(0,0,120));
  }
  
  /**
   * Paints the background.
   * 
   * @param g The Graphics object to paint on.
   */
  public void paintComponent(Graphics g) {

    // Clears the panel first, so in INTRO mode it shows only the background.
    super.paintComponent(g); 
    
    // no controls are shown in INTRO mode
    if (game.getMode() == Game.INTRO)
      return;
    
    g.setFont(new Font("Verdana", Font.BOLD, 12));
    g.setColor(new Color(255,255,0));
    g.drawString("T=TALK    D=DOOR    S=STATUS    I=ITEMS", 10, 20);

  }

}
