/*
 * Base character with a pixel position, a facing direction and one image per facing, chosen at
 * draw time. The three-argument constructor loads "img/chars/<charType> left/back/right/front.gif"
 * from images.jar and blocks until the images are ready. The no-argument constructor loads
 * nothing, which leaves the images null.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

class Person {
	protected World world;
	protected int locX;
	protected int locY;
	protected String charType;
	protected String name; 
	protected Image imageL, imageU, imageR, imageD;
	protected int dir;
	
	public Person() {
	}
	public Person(String id, String n, World w) { 
		world = w;
		charType = id;
		name = n;
		dir = Game.DOWN;
		JPanel tmp = new JPanel();
		MediaTracker mt = new MediaTracker(tmp);
		//grab image files
		JarResources jarResources = new JarResources( new File("images.jar").getAbsolutePath() );
		imageL = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/" + charType + " left.gif"));
		imageU = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/" + charType + " back.gif"));
		imageR = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/" + charType + " right.gif"));
		imageD = Toolkit.getDefaultToolkit().createImage( jarResources.getResource("img/chars/" + charType + " front.gif"));
		mt.addImage(imageL,0); mt.addImage(imageU,0); mt.addImage(imageR,0); mt.addImage(imageD,0);
		try {mt.waitForAll();} catch (Exception e) {}
	}
	
	public int getX() {
		return locX;
	}
	public void setX(int loc) {
		locX = loc;
	}
	public int getY() {
		return locY;
	}
	public void setY(int loc) {
		locY = loc;
	}
	public Point getLoc() {
		return new Point(getX(), getY());
	}
	public void setLoc(Point loc) {
		locX = (int) loc.getX();
		locY = (int) loc.getY();
	}
	public void setLoc(int x, int y) {
		locX = x;
		locY = y;
	}
	/**
	 * Any value other than the four direction constants is ignored, so the previous facing is
	 * kept.
	 */
	public void setDir(int dir) {
		//1 = left, 2 = up, 3 = right, 4 = down
		if (dir == Game.LEFT || dir == Game.UP || dir == Game.RIGHT || dir == Game.DOWN)
			this.dir = dir;
	}
	public int getDir() {
		return dir;
	}
	public String getName() {
		return name;
	}
	public void setName(String nm) {
		name = nm;
	}
	/**
	 * Any direction other than LEFT, UP or RIGHT shows the front image.
	 */
	public Image getImage() {
		if (dir == Game.LEFT)
			return imageL;
		else if (dir == Game.UP)
			return imageU;
		else if (dir == Game.RIGHT)
			return imageR;
		else
			return imageD;
	}
	/**
	 * The position is in pixels, not blocks. dx and dy shift only the drawing, not the stored
	 * location, e.g. locX 50 with dx -25 draws at x 25.
	 */
	public void paint(Graphics g, DispPanel dp, int dx, int dy) {
		int x = getX();
		int y = getY();
		g.drawImage(getImage(), x+dx, y+dy, dp);
	}
}
