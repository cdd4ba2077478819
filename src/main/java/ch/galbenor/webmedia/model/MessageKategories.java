package ch.galbenor.webmedia.model;

/**
 * Categories of messages; the number is the wire value sent as text through getKatString.
 */
public enum MessageKategories {

	HOME(1),
	MUSIC(2),
	VIDEO(3),
	SCREEN(4);
	
	private int kat;
	
	private MessageKategories(int kat) {
		this.kat = kat;
	}

	public int getKat() {
		return kat;
	}

	public void setKat(int kat) {
		this.kat = kat;
	}
	
	public String getKatString() {
		return String.valueOf(kat);
	}
	
	
}
