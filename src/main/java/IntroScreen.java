/*
 * Drives the title and character-creation screens as a six-step sequence held in step: a title, a
 * two-item menu, a letter grid for typing the hero's name, a choice among three hero portraits,
 * and two pages of story text. The owner calls paint to draw whichever step is current and passes
 * key codes to handleKeyPress, which moves a selection (choice, or posX and posY in the grid) and
 * advances or rewinds step. The sequence ends by passing the typed name and chosen portrait number
 * to game.beginNewQuest, while the second menu item hands control to game.continueQuest instead.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;

class IntroScreen {
	private JFrame frame;
	private JLabel statusBar;
	private Game game;
	private int step;
	private int choice;
	/**
	 * Highest selectable choice per step, read as maxChoices[step-1]: two menu items at step 2 and
	 * three portraits at step 4.
	 */
	private int[] maxChoices = {0, 2, 0, 3 };
	//name selection
	private final int MAX_NAME_LENGTH = 15;
	private String heroName;
	private int posX;
	private int posY;
	/**
	 * Odd columns hold the characters that can be picked and even columns are cursor slots, so
	 * cursor column posX (0 to 10) draws its marker at posX*2 and picks posX*2+1. The '>' starts
	 * at row 0, column 0 to match posX = posY = 0. In handleKeyPress the last two cells of row 5
	 * (posX 9 and 10) delete and finish rather than being typed.
	 */
	private char nameChars[][] = {{'>','A',' ','B',' ','C',' ','D',' ','E',' ','F',' ','G',' ','H',' ','I',' ','J',' ','K'},
			{' ','L',' ','M',' ','N',' ','O',' ','P',' ','Q',' ','R',' ','S',' ','T',' ','U',' ','V'},
			{' ','W',' ','X',' ','Y',' ','Z',' ','-',' ','\'',' ','!',' ','?',' ','(',' ',')',' ',' '},
			{' ','a',' ','b',' ','c',' ','d',' ','e',' ','f',' ','g',' ','h',' ','i',' ','j',' ','k'},
			{' ','l',' ','m',' ','n',' ','o',' ','p',' ','q',' ','r',' ','s',' ','t',' ','u',' ','v'},
			{' ','w',' ','x',' ','y',' ','z',' ',',',' ','.',' ',' ',' ',' ',' ',' ',' ',(char)171,' ',(char)182}};
	private Image image1;
	private Image image2;
	private Image image3;
	private int heroImageIndex;
	
	public IntroScreen(JFrame frame, JLabel statusBar, Game game) {
		this.frame = frame;
		this.statusBar = statusBar;
		this.game = game;
		step = 1;
		choice = 1;
		posX=0;
		posY=0;
		heroName="";
	}
	/**
	 * Steps outside 1 to 6 draw nothing.
	 */
	public void paint(Graphics g) {
		if (step == 1)
			drawStep1(g);
		else if (step == 2)
			drawStep2(g);
		else if (step == 3)
			drawStep3(g);
		else if (step == 4)
			drawStep4(g);
		else if (step == 5)
			drawStep5(g);
		else if (step == 6)
			drawStep6(g);
	}
	private void drawStep1(Graphics g) {
	  g.setFont(new Font("Verdana", Font.BOLD, 48));
	  g.setColor(new Color(255,255,0));
	  String text = "RPG I";
	  g.drawString(text, 280, 100);
	  g.setFont(new Font("Verdana", Font.PLAIN, 18));
	  g.setColor(new Color(255,180,0));
	  text = "-Press Enter-";
	  g.drawString(text, 300, 150);
	  g.setFont(new Font("Verdana", Font.PLAIN, 12));
	  g.setColor(new Color(255,0,255));
	  text = "\u00a92002 QVT";
	  g.drawString(text, 325, 200);
	}
	private void drawStep2(Graphics g) {
	  g.setFont(new Font("Verdana", Font.BOLD, 20));
	  g.setColor(new Color(255,255,255));
	  String[] text = {"Begin New Quest", "Test the Game"};
	  g.drawString(text[0], 200, 100);
	  g.drawString(text[1], 200, 150);
	  if (choice == 1)
	  	g.drawString("->", 150, 100);
	  else if (choice == 2)
	  	g.drawString("->", 150, 150);
	}
	private void drawStep3(Graphics g) {
	  g.setFont(new Font("Monospaced", Font.BOLD, 20));
	  g.setColor(new Color(255,255,255));
	  String text = "Name: " + heroName;
	  g.drawString(text, 200, 100);
	  g.setFont(new Font("Monospaced", Font.PLAIN, 20));
	  for(int i=0; i<nameChars.length; i++) {
	  	g.drawString(new String(nameChars[i]), 200, 150+i*20);
	  }
	}
	private void drawStep4(Graphics g) {
	  String text = heroName+", how do you want others to see you?";
	  g.setFont(new Font("Monospaced", Font.PLAIN, 14));
	  g.setColor(new Color(255,255,255));
	  g.drawString(text, 100, 100);
	  // Portraits load from images.jar on the first paint of step 4 only, and the code waits for
	  // them so they are complete before drawing; any exception while waiting is ignored.
	  if (image1 == null) {
			//grab images
			MediaTracker mt = new MediaTracker(frame);
			JarResources jarResources = new JarResources( new File("images.jar").getAbsolutePath() );
	  	image1 = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/hero1 front.gif"));
	  	image2 = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/hero2 front.gif"));
	  	image3 = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/hero3 front.gif"));
	  	mt.addImage(image1,0); mt.addImage(image2,0); mt.addImage(image3,0);
	  	try {mt.waitForAll();} catch (Exception e) {}
		}
		g.drawImage(image1, 150, 180, frame);
		g.drawImage(image2, 250, 180, frame);
		g.drawImage(image3, 350, 180, frame);
		g.setFont(new Font("Monospaced", Font.BOLD, 14));
	  // The cursor sits 30 pixels left of the picked portrait, e.g. choice 2 puts it at x 220
	  // beside the image at 250.
	  if (choice == 1)
	  	g.drawString("->", 120, 200);
	  else if (choice == 2)
	  	g.drawString("->", 220, 200);
	  else if (choice == 3)
	  	g.drawString("->", 320, 200);
	}
	private void drawStep5(Graphics g) {
	  g.setFont(new Font("Verdana", Font.BOLD, 16));
	  g.setColor(new Color(255,255,255));
		String[] print = new String[10];
		print[0] = heroName+", you live in a small village called Barren Road,";
		print[1] = "a village built by your great grandfather after escaping";
		print[2] = "the Peasant Riots in the corrupt city of New Orkins.";
		print[3] = "This year was a sad one for you. Your mother died in the";
		print[4] = "spring, leaving you as the sole worker in the steadily";
		print[5] = "failing family business. You are a ceramic artisan and you";
		print[6] = "aren't sure how much longer you can sustain yourself";
		print[7] = "making clay pots. You live in the house where you were";
		print[8] = "born. You have no family.";
		print[9] = "     ->";
	  // The loop stops one entry short so the last entry, the arrow, can be drawn separately in a
	  // different font at the lower right.
	  for(int i=0; i<print.length-1; i++) {
	  	g.drawString(print[i], 50, 100+i*20);
	  }
	  g.setFont(new Font("Monospaced", Font.BOLD, 16));
	  g.drawString(print[9], 500, 300);
	}
	private void drawStep6(Graphics g) {
	  g.setFont(new Font("Verdana", Font.BOLD, 16));
	  g.setColor(new Color(255,255,255));
		String[] print = new String[7];
		print[0] = "You slowly open your eyes, awakened by a sliver of orange";
		print[1] = "sunlight on the wall by your bed and the chirps of birds";
		print[2] = "outside. Today is the day you go to the next village to";
		print[3] = "sell your pots and buy some much needed corn and wheat";
		print[4] = "to last the cold winter months.";
		print[5] = "You sit a while in bed, alone in your cold, empty house.";
		print[6] = "<-   ->";
	  for(int i=0; i<print.length-1; i++) {
	  	g.drawString(print[i], 50, 100+i*20);
	  }
	  g.setFont(new Font("Monospaced", Font.BOLD, 16));
	  g.drawString(print[6], 500, 300);
	}
	/**
	 * Returns true for Enter and every arrow key, even when the current step ignores that key, and
	 * false for any other key.
	 */
	public boolean handleKeyPress(int keyCode) {
		if (keyCode == KeyEvent.VK_ENTER) {
			// At step 2 only the second item is handled here; the first falls to the final else
			// and advances to step 3, just as the title screen does.
			if (step == 2 && choice == 2) {
				game.continueQuest();
			}
			else if (step == 3) {
				// Cell (9,5) deletes the last character and does nothing on an empty name. Cell
				// (10,5) finishes only once a character has been typed, and it resets choice so
				// step 4 opens on the first portrait. Any other cell appends its character, spaces
				// included, while the name is under 15 characters.
				if (posX == 9 && posY == 5) {
					if (heroName.length() > 0)
						heroName = heroName.substring(0,heroName.length()-1);
				}
				else if (posX == 10 && posY == 5) {
					if (heroName.length() > 0) {
						step++;
						choice = 1;
					}
				}
				else if (heroName.length() < MAX_NAME_LENGTH)
					heroName += nameChars[posY][posX*2+1];
			}
			else if (step == 4) {
				heroImageIndex = choice;
				step++;
			}
			else if (step == 5)
				step++;
			else if (step == 6) {
				//last step in chargen
				game.beginNewQuest(heroName, heroImageIndex);
			}
			else {
				step++;
			}
			return true;
		}
		else if (keyCode == KeyEvent.VK_DOWN) {
			if (step == 2) {
				choice++;
				// Wraps past the last item back to 1, e.g. 2 + 1 = 3 > maxChoices[1] = 2 gives 1.
				choice = (choice > maxChoices[step-1]) ? 1 : choice;
			}
			else if (step == 3) {
			  // The '>' is erased from the old row before moving and written into the new one, so
			  // exactly one cursor shows in the grid drawn by drawStep3.
			  nameChars[posY][posX*2] = ' ';
				posY++;
				posY = (posY > nameChars.length-1) ? 0 : posY;
			  nameChars[posY][posX*2] = '>';
			}
			return true;
		}
		else if (keyCode == KeyEvent.VK_UP) {
			if (step == 2) {
				choice--;
				choice = (choice < 1) ? maxChoices[step-1] : choice;
			}
			else if (step == 3) {
			  nameChars[posY][posX*2] = ' ';
			  posY--;
				posY = (posY < 0) ? nameChars.length-1 : posY;
			  nameChars[posY][posX*2] = '>';
			}
			return true;
		}
		else if (keyCode == KeyEvent.VK_LEFT) {
			if (step == 3) {
			  nameChars[posY][posX*2] = ' ';
			  posX--;
				// Wrapping left from column 0 lands on (22 - 1) / 2 = 10, the last pair in a row.
				posX = (posX < 0) ? (nameChars[0].length-1)/2 : posX;
			  nameChars[posY][posX*2] = '>';
			}
			else if (step == 4) {
				choice--;
				choice = (choice < 1) ? maxChoices[step-1] : choice;
			}
			else if (step == 6) {
				// Only step 6 can go back, and only to step 5.
				step--;
			}
			return true;
		}
		else if (keyCode == KeyEvent.VK_RIGHT) {
			if (step == 3) {
			  nameChars[posY][posX*2] = ' ';
				posX++;
				// Wrapping right tests the cursor slot index: at posX 11 the slot is 22, which is
				// greater than 21, so posX returns to 0.
				posX = (posX*2 > nameChars[0].length-1) ? 0 : posX;
			  nameChars[posY][posX*2] = '>';
			}
			else if (step == 4) {
				choice++;
				choice = (choice > maxChoices[step-1]) ? 1 : choice;
			}
			else if (step == 5)
				step++;
			else if (step == 6) {
				//last step in chargen
				game.beginNewQuest(heroName, heroImageIndex);
			}
			return true;
		}
		else
			return false;
	}
}
