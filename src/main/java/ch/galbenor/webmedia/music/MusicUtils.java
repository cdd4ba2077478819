package ch.galbenor.webmedia.music;

import ch.galbenor.webmedia.music.model.Folder;
import ch.galbenor.webmedia.music.model.Song;
import ch.galbenor.webmedia.settings.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicUtils {

	private static boolean isInitialized = false;
	
	public static String convertPathToLinux(String path){
		return "\"" + path + "\"";
	}
	
	/**
	 * isInitialized turns true only when the configured music path is an existing directory.
	 */
	public static void readAllFiles(){
		String musicPath = ApplicationSettings.getInstance().getMusicPath();
		musicPath = MusicFolderReader.isPathValid(musicPath);
		if(!musicPath.equals("false")){
			MusicFolderReader reader = new MusicFolderReader(musicPath);
			reader.readAllFromRoot();
			isInitialized = true;
		}
	}
	
	
	public static List<Song> searchSong(String text, Folder rootFolder){
		// The search text is quoted, so regex characters in it match literally; both sides are
		// lower-cased, making the search case-insensitive.
		Pattern pattern = Pattern.compile(".*" + Pattern.quote(text.toLowerCase()) + ".*");
		List<Song> searchedSongs = new ArrayList<>();
		List<Song> allSongs = PlaylistContainer.getInstance().getAllSongs();
		for (Song song : allSongs) {
			Matcher matcher = pattern.matcher(song.getName().toLowerCase());
			if(matcher.matches()){
				searchedSongs.add(song);
			}
		}
		return searchedSongs;
	}
	
	/**
	 * Strips an extension of 1 to 3 characters only when the first dot is that position; "a.b.mp3"
	 * is left as it is.
	 */
	private static String getSongName(String fileName){
		if(fileName.contains(".")){
			if(fileName.indexOf(".") == fileName.length()-3){
				return fileName.substring(0, fileName.length()-3);
			} else if(fileName.indexOf(".") == fileName.length()-2){
				return fileName.substring(0, fileName.length()-2);
			} else if(fileName.indexOf(".") == fileName.length()-4){
				return fileName.substring(0, fileName.length()-4);
			} 
		}
		return fileName;
	}

	public static boolean isInitialized() {
		return isInitialized;
	}

	
}
