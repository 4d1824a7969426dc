import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;

/**
 * The region of the hero's house. It holds the current place, hands the world's calls on to it and
 * moves the hero from place to place.
 */
class Island extends Region {

	private Plot plot;

	/**
	 * The current place and its Place constant.
	 */
	private Place currPlace;
	private int currPlaceId;

	/**
	 * The quest starts in the house, at the given House entrance.
	 */
	public Island(Plot plot, int entrance) {
		this.plot = plot;
		currPlace = new House(plot, entrance);
		currPlaceId = Place.HERO_HOUSE;
	}

	public Point getInitPos() {
		return currPlace.getInitPos();
	}

	public Populace getAltChars(World world) {
		return currPlace.getAltChars(world);
	}

	public int paintBack(Graphics g, DispPanel displayPanel,
		int dx, int dy) {
		return currPlace.paintBack(g, displayPanel, dx, dy);
	}

	public int isMoveOK(int dir, int sx, int sy) {
		return currPlace.isMoveOK(dir, sx, sy);
	}

	public boolean isBackStatic() {
		return currPlace.isBackStatic();
	}

	public int doMove(int dir, int sx, int sy) {
		return currPlace.doMove(dir, sx, sy);
	}

	/**
	 * Makes the place the hero walks into current, entered by the way he comes in. Returns false
	 * when he stays where he is.
	 */
	public boolean doTransit(int heroX, int heroY) {
		int newPlaceId = currPlace.doTransit(heroX, heroY);
		if (newPlaceId == Place.HERO_HOUSE && currPlaceId == Place.BARREN_ROAD)
			currPlace = new House(plot, House.FRONT_DOOR);
		else if (newPlaceId == Place.HERO_HOUSE)
			currPlace = new House(plot, House.STAIRS);
		else if (newPlaceId == Place.HERO_BASEMENT)
			currPlace = new HouseBasement(plot, HouseBasement.STAIRS);
		else if (newPlaceId == Place.BARREN_ROAD && currPlaceId == Place.BARREN_ROAD_MARKET)
			currPlace = new BarrenRoad(plot, BarrenRoad.MARKET);
		else if (newPlaceId == Place.BARREN_ROAD)
			currPlace = new BarrenRoad(plot, BarrenRoad.HOUSE);
		else if (newPlaceId == Place.BARREN_ROAD_MARKET)
			currPlace = new BarrenRoadMarket(plot, BarrenRoadMarket.ENTRANCE);
		else
			return false;
		currPlaceId = newPlaceId;
		return true;
	}

	public String useItem(Hero h, int index) {
		return currPlace.useItem(h, index);
	}

	public Item getItem(Hero h) {
		return currPlace.getItem(h);
	}

	public int command(int cmd, Hero hero) {
		return currPlace.command(cmd, hero);
	}

	public boolean doKeyPress(int keyNum, ArrayList choices,
		ArrayList dialog) {
		//keys for NPC control
		return false;
	}

	public boolean isShowItems(Character c) {
		return false;
	}

	public boolean isQuestion(Hero h, Character character, int talk) {
		return false;
	}

	public String getDialogString(Hero h, Character character,
		int talk) {
		return "No one is there.";
	}

	public void incDialog(Character c) {
	}

	public void escDialog(Character c) {
	}

	public boolean isMoreDialog(Character c) {
		return false;
	}

	public void doYesDialog(Hero h, int talk) {
	}
}
