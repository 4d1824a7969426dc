import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *  Class is used for placing backgrounds and characters.  The idea
 *  is to have as many DispPanels as needed, and placing them right
 *  on top of one another.
 */
class DispPanel extends JPanel {


  /** The frame in use. */
  private JFrame frame;
  
  /** The painter to use in the display panel. */
  private Painter painter;
  
  /** The status bar used in the constructor */
  private JLabel statusBar;
  
  /**
   * Constructs a display panel instance.
   * 
   * @param frame A reference to the parent frame of this panel.
   * @param statusBar The status bar use for updating this frame.
   */
  public DispPanel(JFrame frame, final JLabel statusBar) {
    
    super();
    
    this.frame = frame;
    this.statusBar = statusBar;
    // With no painter set, paintComponent draws only the black background.
    painter = null;
    
    setBackground(new Color(0,0,0));
    
  }
  
  /**
   * Sets the painter to use in this display panel.
   * 
   * @param painter The paiter to set for this panel.
   */
  public void setPainter(Painter painter) { this.painter = painter; }

  /**
   * Paints the background or the characters
   * on this panel.
   * 
   * @param g The Graphics object to paint on.
   */
  public void paintComponent(Graphics g) {

      // Clears the previous frame before the painter draws, so stale characters do not remain.
      super.paintComponent(g); 
      
      if (painter != null)
        painter.paint(g);
  }
  
} // end DispPanel
