/**
 * Something a character carries or finds lying in a place.
 */
class Item {

	private String name;

	/**
	 * What is shown when the item is picked up ("Picked up " + descr + ".").
	 */
	private String descr;

	/**
	 * An item whose description is its name.
	 */
	public Item(String name) {
		this(name, name);
	}

	public Item(String name, String descr) {
		this.name = name;
		this.descr = descr;
	}

	/**
	 * The copy constructor, so that a character keeps an item of its own.
	 */
	public Item(Item item) {
		this(item.getName(), item.getDescr());
	}

	public String getName() {
		return name;
	}

	public String getDescr() {
		return descr;
	}
}
