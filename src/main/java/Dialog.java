import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * The class that manages the dialog frame that manages all
 * dialogs in the game.
 *
 */
class Dialog {
  
    /**
     * horiIndex picks the tab (0 Items, 1 Weapons, 2 Armour). vertIndex is the row within that
     * tab. A non-empty itemString means a message is on screen.
     */
    private int horiIndex, vertIndex;
    private String itemString;
   
    public Dialog()
    { init(); }
    
    /**
     * handleItemKeyPress never clears itemString, so init must be called to dismiss a message and
     * reset the cursor to the first row of Items.
     */
    public void init() {
      vertIndex = 0;
      horiIndex = 0;
      itemString = new String("");
    }
  
    /**
     * Shows the talk dialog.  For this implementation this method
     * paints nothing and always returns true.
     *
     * @return Always true.
     **/
    public boolean showTalkDialog(Region region, Person hero, Character alt, Graphics g) {
  	  return true;
    }
    
    /**
     * Handles pressing of the arrow keys in the dialog box for Items, Weapons, and
     * Armour.  This method returns true if the key press was handled
     * in this dialog.
     * 
     * @param keyCode The one-byte code associated with the pressed key.
     * @param hero The hero that uses the items dialog.
     */
    public boolean handleItemKeyPress(int keyCode, Hero hero)
    {
      // Every key is ignored while a message is shown. Changing tab resets the row so it cannot
      // point past the end of a shorter list.
      if (keyCode == KeyEvent.VK_LEFT && itemString.equals("") == true) {
    	if (horiIndex > 0) {
    		horiIndex--; vertIndex=0;
    	 return true;
    	}
      }
      else if (keyCode == KeyEvent.VK_RIGHT && itemString.equals("") == true) {
    	if (horiIndex < 2){
    		horiIndex++; vertIndex=0;
    	  return true;
    	}
      }
      else if (keyCode == KeyEvent.VK_UP && itemString.equals("") == true) {
      	if (vertIndex > 0) {
      		vertIndex--;
      		return true;
      	}
      }
      else if (keyCode == KeyEvent.VK_DOWN && itemString.equals("") == true) {
      	// the item list has an extra "pick up" entry after the last item
      	if(horiIndex == 0 && vertIndex < hero.getNumberOfItems()) {
      	  vertIndex++; 
      	  return true;
      	}
      	else if(horiIndex == 1 && vertIndex < hero.getNumberOfWeapons()-1) {
      	  // Weapons and armour have no extra row, so the last index is count-1. An empty list
      	  // allows no downward move.
      	  vertIndex++; 
      	  return true;
      	}
      	else if(horiIndex == 2 && vertIndex < hero.getNumberOfArmorItems()-1) {
          vertIndex++; 
      	  return true;
      	}
      }
      else if (keyCode == KeyEvent.VK_ENTER && itemString.equals("") == true) {
      	// The row after the last item is the pick-up entry. The returned text becomes the message
      	// paintItems shows.
      	if (horiIndex == 0 && vertIndex == hero.getNumberOfItems())
    	  itemString = hero.pickupItem();
        else {
    	  if (horiIndex == 0)
            itemString = hero.useItem(vertIndex);
          else if(horiIndex == 1)
            itemString = hero.useWeapon(vertIndex);
          else if(horiIndex == 2)
            itemString = hero.useArmor(vertIndex);
        }

   	    // Enter always counts as handled, even when no tab matched.
   	    return true;
      }
      
      // false means not handled: a message is showing, the cursor is at a bound, or the key is not
      // an arrow or Enter.
      return false;
    } // end handleItemKeyPress()

      
    // shows the item dialog for the given hero:
    public void initItemDialog(Hero hero) { }
    
    /**
     * Shows the item dialog.  This implementation paints nothing.
     * @param hero The hero that uses the items dialog.
     * @param g The Graphics object to paint with.
     */
    public void showItemDialog(Character hero, Graphics g) { } 

    /**
     * Show the status dialog.
     * @param hero The Hero for which the status should be painted.
     * @param g The Graphics object to paint with.
     */
    public void paintStatus(Hero hero, Graphics g) {
  
      // horiPos is the x coordinate of every line; lines step 20 pixels down.
      int horiPos=25;

      g.setColor(new Color(0,0,0));
      g.fillRoundRect(2,2,203,158,10,10);
      g.setColor(new Color(255,255,255));
      g.drawRoundRect(3,3,200,155,10,10);
      
      g.setFont(new Font("Verdana", Font.PLAIN, 12));
      g.setColor(new Color(255,255,255));
      g.drawString("STATUS", 15, 20);
      
      g.drawString("NAME: " + hero.getName(), horiPos, 40);
      g.drawString("LEVEL: " + hero.getLevel(), horiPos, 60);  
      g.drawString("HP: " + hero.getHP() + " / " + hero.getMaxHP(), horiPos, 80);  
      g.drawString("MP: " + hero.getMP() + " / " + hero.getMaxMP(), horiPos, 100); 
      g.drawString("EXP: " + hero.getExp(), horiPos, 120);  
      g.drawString("GOLD: " + hero.getGold(), horiPos, 140);

    } // end paintStatus()
    
    /**
     * Show the items dialog along with the status dialog.
     * @param hero The Hero for which the items should be painted.
     * @param g The Graphics object to paint with.
     */
    public void paintItems(Hero hero, Graphics g) {
  
      int i;
      String item;

      // Status is drawn first, so the item tabs appear beside it on the right.
      paintStatus(hero, g);
      
      g.setColor(new Color(0,0,0));
      g.fillRoundRect(295,2,403,33,10,10);
      g.setColor(new Color(255,255,255));
      g.drawRoundRect(296,3,400,30,10,10);
      
      g.setFont(new Font("Verdana", Font.PLAIN, 12));
      g.setColor(new Color(255,255,255));
      g.drawString("Items", 310, 22);
      g.drawString("Weapons", 443, 22);
      g.drawString("Armour", 576, 22);
      
      // Tab labels sit 133 pixels apart (310, 443, 576). The cursor is drawn 10 pixels left of the
      // selected one.
      if (horiIndex == 0)
      	g.drawString(">", 300, 22);
      else if (horiIndex == 1)
      	g.drawString(">", 433, 22);
      else if (horiIndex == 2)
      	g.drawString(">", 566, 22);
      
      if (horiIndex == 0) {
    	int size = hero.getNumberOfItems();
        g.setColor(new Color(0,0,0));
        // The height has one 20-pixel row per entry plus room for the pick-up row. For example, 3
        // items give 88 pixels and the pick-up line lands at y = 112.
        g.fillRoundRect(295,32,136,size * 20 + 28+3,10,10);
        g.setColor(new Color(255,255,255));
        g.drawRoundRect(296,33,133,size * 20 + 28,10,10);
      
        // list the items:
        i=0;
        item = hero.getItem(i);
        // Listing stops at the first null, so it depends on getItem returning null past the end.
        while (item != null) {
          g.drawString(item, 310, 32 + (i + 1) * 20);
          if(i == vertIndex)
       	   g.drawString(">", 300, 32 + (i + 1) * 20);	
          i++;
          item = hero.getItem(i);
        }
        // The pick-up row is at index size, matching the extra row allowed by handleItemKeyPress.
        g.drawString("-- pick up --", 310, 32 + (size + 1) * 20);
        if(vertIndex == size)
     	  g.drawString(">", 300, 32 + (size + 1) * 20);	
      } // end if items selected
      else if (horiIndex == 1) {
    	int size = hero.getNumberOfWeapons();
        g.setColor(new Color(0,0,0));
        g.fillRoundRect(428,32,136,size * 20 + 28+3,10,10);
        g.setColor(new Color(255,255,255));
        g.drawRoundRect(429,33,133,size * 20 + 28,10,10);
        
        i=0;
        item = hero.getWeapon(i);
        while (item != null) {
          g.drawString(item, 443, 32 + (i + 1) * 20);
          if(i == vertIndex)
       	   g.drawString(">", 433, 32 + (i + 1) * 20);	
          i++;
          item = hero.getWeapon(i);
        }
      }
      else if (horiIndex == 2) {
    	int size = hero.getNumberOfArmorItems();
        g.setColor(new Color(0,0,0));
        g.fillRoundRect(561,32,136,size * 20 + 28+3,10,10);
        g.setColor(new Color(255,255,255));
        g.drawRoundRect(562,33,133,size * 20 + 28,10,10);
      
        // list the armor items:
        i=0;
        item = hero.getArmor(i);
        while (item != null) {
          g.drawString(item, 576, 32 + (i + 1) * 20);
          if(i == vertIndex)
       	   g.drawString(">", 566, 32 + (i + 1) * 20);	
          i++;
          item = hero.getArmor(i);
        }
      } // end if armor items selected
      
      // The message box overlaps the lower screen and stays until init clears itemString.
      if (itemString.equals("") == false) {
        g.setColor(new Color(0,0,0));
        g.fillRoundRect(100,300,525,98,10,10);
        g.setColor(new Color(255,255,255));
        g.drawRoundRect(101,301,522,95,10,10);
	    g.setFont(new Font("Verdana", Font.PLAIN, 12));
        g.setColor(new Color(255,255,255));
        g.drawString(itemString, 110, 320);
      }
    } // end paintItems()

    // paints the door error for the given code:
    public void paintDoorError(int code, Graphics g) {  
      // Only STAT_NO_DOOR and STAT_CANNOT_OPEN_DOOR draw anything. BarrenRoadMarket.command returns
      // STAT_NO_DOOR for CMD_DOOR.
      if (code == Game.STAT_NO_DOOR || code == Game.STAT_CANNOT_OPEN_DOOR) {
        g.setColor(new Color(0,0,0));
        g.fillRoundRect(100,300,525,98,10,10);
        g.setColor(new Color(255,255,255));
        g.drawRoundRect(101,301,522,95,10,10);
  	    g.setFont(new Font("Verdana", Font.PLAIN, 12));
        g.setColor(new Color(255,255,255));
      
        if (code == Game.STAT_NO_DOOR)
          g.drawString("There is no door there.", 110, 320);
        else if (code == Game.STAT_CANNOT_OPEN_DOOR)
          g.drawString("You need a specific key to open this door.", 110, 320);  
      }  
    } // end paintDoorError()

    /**
     * Moves within the dialog.  This implementation does nothing.
     * @param dir The direction the hero was gone towards.
     * @param hero The hero moving left, up, right or down.
     * @param alt The other character.
     * @param reg The current region.
     **/
    public void move(int dir, Hero hero, Character alt, Region reg) { }
    
} // end Dialog
