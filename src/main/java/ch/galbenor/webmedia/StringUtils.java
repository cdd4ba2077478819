package ch.galbenor.webmedia;

public class StringUtils {

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

}
