package ch.galbenor.webmedia.model;

public enum MessageTyps {

	/**
	 * Typ 21 belongs to MUSIC and typ 1 to HOME; the typ numbers here follow no shared pattern
	 * with the other message enums.
	 */
	MUSIC_INITAL_LOAD(21, MessageKategories.MUSIC),
	CLIENT_SITE_CONTENT(1, MessageKategories.HOME);
	
	private int typ;
	private MessageKategories kat;
	
	private MessageTyps(int typ, MessageKategories kat) {
		this.typ = typ;
		this.kat = kat;
	}

	public int getTyp() {
		return typ;
	}

	public void setTyp(int typ) {
		this.typ = typ;
	}
	
	/**
	 * Yields the decimal text of typ, e.g. 21 gives "21".
	 */
	public String getTypString() {
		return String.valueOf(typ);
	}

	public MessageKategories getKat() {
		return kat;
	}

	public void setKat(MessageKategories kat) {
		this.kat = kat;
	}
	
	public String getKatString() {
		return kat.getKatString();
	}
	
}
