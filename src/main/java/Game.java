import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Owns the window and panels, the current game mode and the status of the last hero command. Keys
 * reach UserInterface through the frame's KeyListener.
 */
public class Game
	implements KeyListener
{
	// Jar stuff.
	static final String jarName = "rpg.jar";
	static final String imgJarName = "images.jar";
	static final String imgDir = "img/";
	static final String iconSmallLocation = "icon16.gif";
	static final String iconBigLocation = "icon32.gif";
	public static final String imgCharDir = imgDir + "chars/";
	public static final String imgBackDir = imgDir + "backs/";

	// Window size.
	static final int winWidth = 710; // Change this (and winHeight) to change window size.
	static final int winHeight = 500;

	// These are the Game Modes.
	public static final int CMD_MOVE   = 1; // Used by commands getting sent to the Game.
	public static final int CMD_TALK   = 2; //
	public static final int CMD_ITEM   = 3; //
	public static final int CMD_DOOR   = 4; //
	public static final int CMD_STATUS = 5; //

	/**
	 * Values kept in gameMode. They share numbers with the CMD_ values (IDLE and CMD_MOVE are both
	 * 1), so the two sets must not be mixed.
	 */
	public static final int IDLE   = 1;
	public static final int INTRO  = 2;
	public static final int MOVE   = 3;
	public static final int TALK   = 4;
	public static final int ITEM   = 5;
	public static final int DOOR   = 6;
	public static final int STATUS = 7;

	public static final int NO_DIR = 0; // Note that NO_DIR can't be put in the directionImgArr
	                                    // (in Person) because directionImgArr goes from 1-4.

	public static final int LEFT   = 1, // Directions (like "LEFT") are also in Person, because
	                        UP     = 2, // each set of images is named "xUy.gif", where "x"
	                        RIGHT  = 3, // is the character and "y" is the particular character
	                        DOWN   = 4; // movement image (like "left", or "walk", or "pickup").

	/**
	 * Results of Hero.doCommand, kept in mainStatus.
	 */
	public static final int STAT_DO_NOTHING       = 0,
	                        STAT_GOOD_MOVE        = 1,
	                        STAT_BAD_MOVE         = 2,
	                        STAT_MOVE_TO_NEW_REGION = 3,
	                        STAT_MOVE_TO_NEW_PLACE  = 4,
	                        STAT_CAN_OPEN_DOOR  = 5,
	                        STAT_CANNOT_OPEN_DOOR   = 6,
	                        STAT_NO_DOOR            = 7;

	private static JFrame frame;
	private JLabel statusBar;

	// The following are constructed in init().
	private UserInterface ui;
	private IntroScreen introScreen;
	private Dialog dialog;
	private Painter painter;
	private StepThread stepClock;
	private World world;
	private Plot plot;
	private Hero hero;
	private Populace people;

	private int gameMode;
	private int mainStatus;
	// The result of the last doMove, for endMove. A door command during the step changes only
	// mainStatus.
	private int moveStatus;

	private int dirOfHeroMove;

	public Game()
	{
		// Runs before init(). INTRO takes no branch of setMode, so the still-null hero, painter
		// and dialog are not touched.
		setMode( INTRO );
		hero = null;
		people = null;
		mainStatus = STAT_DO_NOTHING;
	}

	public void init()
	{
		frame = new JFrame("RPG I");
		frame.setSize(winWidth,winHeight);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing( WindowEvent e ) {
					System.exit( 0 );
				}
			}
		);
		frame.addKeyListener(this);

		statusBar = new JLabel();

		// Both panels must exist before the menu bar and the Painter are built, since each of them
		// is given the panels.
		DispPanel dispPanel = new DispPanel( frame, statusBar );
		ControlPanel controlPanel = new ControlPanel( frame, statusBar, this );
		JPanel statusPanel = new JPanel();
		statusPanel.add(statusBar);

		frame.setJMenuBar( new RPGMenuBar( frame, this, statusBar, dispPanel, controlPanel ) );

		frame.getContentPane().add(dispPanel, BorderLayout.NORTH);
		frame.getContentPane().add(controlPanel, BorderLayout.CENTER);
		frame.getContentPane().add(statusPanel, BorderLayout.SOUTH);

		Border border = BorderFactory.createLoweredBevelBorder();
		dispPanel.setBorder( border );
		controlPanel.setBorder( border );

		dispPanel.setPreferredSize(new Dimension(400,400));
		statusPanel.setPreferredSize(new Dimension(700,20));
		statusPanel.setLayout(new GridLayout(1,1));

		// The jar path is resolved against the working directory, so the icon is only found when
		// the game starts next to rpg.jar.
		JarResources jar = new JarResources( new File( jarName ).getAbsolutePath() );
		Image iconImage = Toolkit.getDefaultToolkit().createImage( jar.getResource( iconSmallLocation ) );
		frame.setIconImage( iconImage );

		frame.setVisible(true);
		frame.setResizable( false );

		world = new World();
		dialog = new Dialog();
		painter = new Painter( frame, dispPanel, controlPanel, this, world, dialog );
		ui = new UserInterface( this, frame, statusBar );
		introScreen = new IntroScreen( frame, statusBar, this );
		// The clock is started only after painter exists because it is handed the painter. The
		// intro screen is set before the first complete repaint so that repaint shows it.
		stepClock = new StepThread( this, painter );
		stepClock.start();
		painter.setIntroScreen( introScreen );
		painter.doCompleteRepaint();


	}

	public static void main(String[] args)
	{
		// If the system look and feel cannot be set, the default Swing look is kept.
		try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); } catch (Exception e) { }

		Game aGame = new Game();
		aGame.init();
	}

	// The following three metods (setMode(), getMode(), and getStatus()) are needed for
	// keeping track of what game-mode the Game is in.
	//
	// The two-argument version of setMode is necessary for the repeatable move controls.
	// If the user holds down an arrow key, the Game will handle it in "MOVE" mode for a list
	// of arrow keys going in the saem direction (UP-UP-UP, for example).
	public void setMode( int newMode )
	{
		// prevMode is saved so that going to IDLE closes the dialog only when leaving STATUS, ITEM
		// or DOOR.
		int prevMode = gameMode;
		gameMode = newMode;
		if ( newMode == DOOR )
		{

			// Needs a hero, so DOOR is only valid after a quest has begun. It uses the direction
			// from the last preMove. STAT_CAN_OPEN_DOOR returns to IDLE. STAT_NO_DOOR and
			// STAT_CANNOT_OPEN_DOOR stay in DOOR mode and repaint.
			mainStatus = hero.doCommand( CMD_DOOR, dirOfHeroMove, people );
			if ( mainStatus == STAT_DO_NOTHING )
				setMode( IDLE );
			else
			{
				if ( mainStatus == STAT_CAN_OPEN_DOOR )
					setMode( IDLE );
				painter.doRepaint();
			}
		}
		else if ( newMode == STATUS || newMode == ITEM )
		{
			activateDialog();
		}
		else if ( newMode == IDLE && ( prevMode == STATUS || prevMode == ITEM || prevMode == DOOR ) )
		{
			deactivateDialog();
		}
	}
	/**
	 * Does not record the previous mode, so no dialog is closed here. An unknown key code leaves
	 * dirOfHeroMove unchanged.
	 */
	public void setMode( int newMode, int direction )
	{
		gameMode = newMode;
		if ( newMode == MOVE )
		{
			// These are the key codes for the arrow keys. They are defined in java.awt.event.KeyEvent.
			if ( direction == KeyEvent.VK_LEFT )
				preMove( LEFT );
			else if ( direction == KeyEvent.VK_UP )
				preMove( UP );
			else if ( direction == KeyEvent.VK_DOWN )
				preMove( DOWN );
			else if ( direction == KeyEvent.VK_RIGHT )
				preMove( RIGHT );
		}
	}
	public int getMode() { return gameMode; }
	public int getStatus() { return mainStatus; }


	// This is for when IntroScreen processes a key and returns `true` (meaning the key worked).
	public void sendKeyToIntro( int keyCode )
	{
		// introScreen is null once a quest has begun, so keys sent here are then ignored.
		if ( introScreen != null )
		{
			if ( introScreen.handleKeyPress( keyCode ) )
				painter.doRepaint();
		}
	}


	// Goes back to a fresh intro screen.
	public void restart()
	{
		setMode( INTRO );
		introScreen = new IntroScreen( frame, statusBar, this );
		painter.setIntroScreen( introScreen );
		painter.doCompleteRepaint();
	}
	// Introduces the default Hero into the game world.
	public void continueQuest()
	{
	    // Cleared first so that later intro keys are dropped. IDLE comes from INTRO, so no dialog
	    // is deactivated.
	    introScreen = null;
		setMode( IDLE );
		painter.doCompleteRepaint();
		plot = new Plot();
		// The world must be loaded before the Hero is made, because the Hero constructor reads the
		// world's initial position.
		world.load( plot );
		hero = new Hero( "hero1", "Sample Adventurer", world );
		people = world.getAltChars();
		painter.init( hero );
		painter.init( people );
		stepClock.setPeople( people );
	}
	// Introduces a newly named Hero of the given type into the game world.
	public void beginNewQuest( String newName, int heroType )
	{
	    introScreen = null;
		setMode( IDLE );
		painter.doCompleteRepaint();
		plot = new Plot();
		world.load( plot );
		// The id picks the image set, e.g. heroType 2 gives "hero2". continueQuest always uses
		// "hero1".
		hero = new Hero( "hero" + heroType, newName, world );
		people = world.getAltChars();
		painter.init( hero );
		painter.init( people );
		stepClock.setPeople( people );
	}


	// This is the main clearinghouse method to do a move.
	// If this method returns false, the move did not happen.
	// If this method returns true, the Hero moved (possibly into a new region or place).
	//	It is the graphics engine's responsibility to do a repaint.
	public boolean doMove()
	{
		// STEP #1: This passes a `CMD_MOVE` down to the Hero.
		mainStatus = hero.doCommand( CMD_MOVE, dirOfHeroMove, people );
		moveStatus = mainStatus;

		// STEP #2 (case 1): Move OK; on a scrolling map the people have to be shifted.
		if ( mainStatus == STAT_GOOD_MOVE || mainStatus == STAT_MOVE_TO_NEW_REGION || mainStatus == STAT_MOVE_TO_NEW_PLACE )
		{
			// On a scrolling background the Hero's coordinates are not changed, so the people are
			// shifted instead.
			if ( world.isBackStatic() == false )
				people.fixPosition( dirOfHeroMove );
			return true;
		}
		// STEP #2 (case 2): The move was blocked.
		else if ( mainStatus == STAT_BAD_MOVE )
		{
			painter.doRepaint();
			return false;
		}

		// STEP #2 (case 3): Anything else.
		else
			return false;
	}

	public int getDirection() { return dirOfHeroMove; }

	public void preMove( int direction )
	{
		dirOfHeroMove = direction;
	}

	/**
	 * Must follow doMove, since it reads the moveStatus that doMove stored. Transit uses the
	 * hero's coordinates after the move.
	 */
	public void endMove()
	{
		if ( moveStatus == STAT_MOVE_TO_NEW_REGION || moveStatus == STAT_MOVE_TO_NEW_PLACE )
		{
			int x = hero.getX();
			int y = hero.getY();
			world.doTransit( x, y );
			// The Hero is placed at the new place's start before its people are handed to the
			// painter and the clock.
			hero.setInitPos();
			people = world.getAltChars();
			painter.init( people );
			stepClock.setPeople( people );
			painter.doCompleteRepaint();
		}
	}

	/**
	 * 25 is the tile size. The check looks one tile away from (x,y), e.g. LEFT from x=250 checks
	 * x=225. NO_DIR checks (x,y) itself.
	 */
	public boolean isHeroThere( int direction, int x, int y )
	{
		int heroX = x, heroY = y;
		if ( direction == LEFT )
			heroX -= Painter.BLOCK_SIZE;
		else if ( direction == UP )
			heroY -= Painter.BLOCK_SIZE;
		else if ( direction == RIGHT )
			heroX += Painter.BLOCK_SIZE;
		else if ( direction == DOWN )
			heroY += Painter.BLOCK_SIZE;

		if ( heroX == hero.getX() && heroY == hero.getY() )
			return true;
		else
			return false;
	}

	public void activateDialog()
	{
	    // setMode assigns gameMode before calling this, so getMode already shows the new mode.
	    // Only ITEM resets the dialog.
	    if ( getMode() == ITEM )
	    	dialog.init();
		painter.doRepaint();
	}

	public void deactivateDialog()
	{
		painter.doRepaint();
	}
	public void sendToDialog( int keyCode )
	{
		// Repaints only when the dialog reports that it used the key.
		if ( dialog.handleItemKeyPress( keyCode, hero ) )
			painter.doRepaint();
	}

	public void keyPressed( KeyEvent e )
	{
		ui.handleKeyPress( e.getKeyCode() );
	}
	public void keyTyped( KeyEvent e ) {
	}
	public void keyReleased( KeyEvent e ) {
		ui.handleKeyRelease( e.getKeyCode() );
	}
}
