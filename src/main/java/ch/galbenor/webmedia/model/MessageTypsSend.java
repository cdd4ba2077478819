package ch.galbenor.webmedia.model;

/**
 * Codes the server sends; 101 and 197 are both HOME.
 */
public enum MessageTypsSend {

	SITE_CONTENT(101, MessageKategories.HOME),
	MESSAGE_ALERT(197, MessageKategories.HOME);
	
	private int typ;
	private MessageKategories kat;
	
	private MessageTypsSend(int typ, MessageKategories kat) {
		this.typ = typ;
		this.kat = kat;
	}

	public int getTyp() {
		return typ;
	}

	public void setTyp(int typ) {
		this.typ = typ;
	}
	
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
