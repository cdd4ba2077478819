package ch.galbenor.webmedia.music;

public class MusicFileUtils {

	/**
	 * Wraps the path in double quotes so paths with spaces stay one argument; inner quotes are not
	 * escaped.
	 */
	public static String convertPathToLinux(String path){
		return "\"" + path + "\"";
	}
	
}
