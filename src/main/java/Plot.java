import java.util.ArrayList;

/**
 * The storyline of one quest: the state of every place, kept while the hero comes and goes.
 */
class Plot {

	/**
	 * One state list per place, indexed by the Place constants.
	 */
	private ArrayList[] info;

	/**
	 * A new quest: the pots lie in the basement.
	 */
	public Plot() {
		info = new ArrayList[Place.OUTSIDE_WILHELM + 1];
		for (int i = 0; i < info.length; i++)
			info[i] = new ArrayList();
		// basement: [0] # of pots present (int val of 1 or 0)
		info[Place.HERO_BASEMENT].add(new Integer(1));
	}

	/**
	 * The live state list of a place. Places change it in place, so the change lasts the quest.
	 */
	public ArrayList getInfo(int place) {
		return info[place];
	}
}
