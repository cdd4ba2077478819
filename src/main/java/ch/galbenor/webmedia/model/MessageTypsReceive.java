package ch.galbenor.webmedia.model;

/**
 * Codes the server accepts; the hundreds digit matches the category for MUSIC (2xx) and SCREEN
 * (4xx), while HOME uses 1xx.
 */
public enum MessageTypsReceive {

	HOME_MUSIC_SITE_CONTENT(102, MessageKategories.HOME),
	HOME_HOME_SITE_CONTENT(105, MessageKategories.HOME),
	HOME_VIDEO_SITE_CONTENT(103, MessageKategories.HOME),
	HOME_SCREEN_SITE_CONTENT(104, MessageKategories.HOME),
	/**
	 * 150 sits apart from the 102 to 105 site-content codes but is still HOME.
	 */
	HOME_SAVE_SETTINGS(150, MessageKategories.HOME),
	
	MUSIC_PLAY_PAUSE(201, MessageKategories.MUSIC),
	MUSIC_PREVIOUS(202, MessageKategories.MUSIC),
	MUSIC_NEXT(203, MessageKategories.MUSIC),
	MUSIC_STOP(204, MessageKategories.MUSIC),
	MUSIC_VOLUME_PLUS(205, MessageKategories.MUSIC),
	MUSIC_VOLUME_MINUS(206, MessageKategories.MUSIC),
	MUSIC_CHANGE_FOLDER(207, MessageKategories.MUSIC),
	MUSIC_CHANGE_SONG(208, MessageKategories.MUSIC),
	MUSIC_SEARCH(209, MessageKategories.MUSIC),
	
	SCREEN_MOUSE_RIGHT_KLICK(401, MessageKategories.SCREEN),
	SCREEN_MOUSE_LEFT_KLICK(402, MessageKategories.SCREEN),
	SCREEN_MOUSE_UP(403, MessageKategories.SCREEN),
	/**
	 * LEFT is 406 and RIGHT 405, and DOWN (404) is listed after them; lookups must go by the
	 * number, not by declaration order.
	 */
	SCREEN_MOUSE_LEFT(406, MessageKategories.SCREEN),
	SCREEN_MOUSE_RIGHT(405, MessageKategories.SCREEN),
	SCREEN_MOUSE_DOWN(404, MessageKategories.SCREEN), 
	SCREEN_KEY_PRESSED(407, MessageKategories.SCREEN),
	SCREEN_KEY_BS_PRESSED(408, MessageKategories.SCREEN);
	
	private int typ;
	private MessageKategories kat;
	
	private MessageTypsReceive(int typ, MessageKategories kat) {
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
	
	/**
	 * Finds the code by its number, e.g. "405" gives SCREEN_MOUSE_RIGHT; null for an unknown code.
	 */
	public static MessageTypsReceive getByTypString(String typ) {
		for (MessageTypsReceive messageTyp : values()) {
			if (messageTyp.getTypString().equals(typ)) {
				return messageTyp;
			}
		}
		return null;
	}
	
}
