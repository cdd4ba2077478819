package ch.galbenor.webmedia.music;

import ch.galbenor.webmedia.model.MessageTypsReceive;
import ch.galbenor.webmedia.music.model.MediaFilder;
import ch.galbenor.webmedia.music.player.MusicPlayer;

import java.util.List;

public class MusicSiteUtil {

	/**
	 * Replaces placeholders {201} to {206} with previous, current and next song names, the
	 * play/pause icon file and the song table; no song may be null here.
	 */
	public static String fillSiteContentWithData(String tag){
		String content = tag;
		
		content = content.replace("{201}", MusicPlayer.getInstance().getPreviousSong().getName());
		content = content.replace("{202}", MusicPlayer.getInstance().getPlayingSong().getName());
		content = content.replace("{203}", MusicPlayer.getInstance().getNextSong().getName());
		content = content.replace("{204}", getPlayPauseImage());
		content = content.replace("{206}", getSongsTableHtml());
		return content;
	}
	
	/**
	 * Builds the HTML table listing the folders and songs of the selected folder.
	 */
	private static String getSongsTableHtml(){
		String html = "";
		List<MediaFilder> files = PlaylistContainer.getInstance().getList();
		int playingSong = MusicPlayer.getInstance().getPlayingSong().getId();
		html += "<table style=\"width:100%;\">";
		html += "<tr class=\"zeileHeader\">\t\t<td><b>Type</b></td>\t\t<td><b>Name</b></td>\t</tr>";
		
		if(PlaylistContainer.getInstance().isRootSelected()){
			html += "<tr class=\"search\">";
			html += "<td>" + getSearchImage() + "</td><td>" + getSearchField() + "</td></tr>";
		} else {
			// The "up" row sends folder id 0, which PlaylistContainer.changeFolder turns into the
			// parent folder.
			html += "<tr data-value='" + MessageTypsReceive.MUSIC_CHANGE_FOLDER.getTypString() + ";0' class=\"songCol\">";
			html += "<td>" + getFolderUpImage() + "</td><td><b>../</b></td></tr>";
		}
		// Counter starts at 1, so the first row gets the light class and the second the dark one.
		int i = 1;
		for (MediaFilder file : files) {
			html += getFileHtml(playingSong, i % 2 == 0, file);
			i++;
		}
		html += "</table>";
		return html;
	}
	
	private static String getSearchField(){
		return "<form id=\"search\" action=\"\"><input type=\"text\" id=\"stext\" value=\"\" /><input type=\"submit\" value=\"Go\"></form>";
	}
	
	private static String getPlayPauseImage(){
		if(MusicPlayer.getInstance().isPlaying()){
			return "Player_Pause.png";
		} else {
			return "Player_Play.png";
		}
	}
	
	/**
	 * Builds one table row for a folder or song.
	 */
	private static String getFileHtml(int songPlaying, boolean isDark, MediaFilder file){
		// data-value is "code;id", e.g. "208;17" for song 17; names go into the HTML unescaped.
		String html = "<tr data-value='" + getFilderCode(file) + ";" + file.getId() + "' \" ";
		if(isDark){
			html += "class=\"songCol\">";
		} else {
			html += "class=\"zeileZwei\">";
		}
		// The playing song is shown bold with a play icon; folder and song ids come from one
		// generator, so only the song matches.
		if(file.getId() == songPlaying){
			html += "<td>" + getPlayingImage() + "</td><td><b>" + file.getName() + "</b></td></tr>";
		} else {
			html += "<td>" + getFileImage(file) + "</td><td>" + file.getName() + "</td></tr>";
		}
		return html;
	}
	
	
	private static String getFilderCode(MediaFilder file){
		if(file.isFolder()){
			return MessageTypsReceive.MUSIC_CHANGE_FOLDER.getTypString();
		} else {
			return MessageTypsReceive.MUSIC_CHANGE_SONG.getTypString();
		}
	}
		
	private static String getSearchImage(){
		return "<img src=\"search.png\" alt=\"search\" width=\"16\" height=\"16\" />";
	}
	
	private static String getFolderUpImage(){
		return "<img src=\"folder_go.png\" alt=\"up\" />";
	}
	
	private static String getPlayingImage(){
		return "<img src=\"control_play.png\" alt=\"play\" />";
	}
	
	private static String getFileImage(MediaFilder file){
		if(file.isFolder())
			return "<img src=\"folder.png\" alt=\"folder\" />";
		return "<img src=\"musicIcon.png\" alt=\"song\" />";
	}
}
