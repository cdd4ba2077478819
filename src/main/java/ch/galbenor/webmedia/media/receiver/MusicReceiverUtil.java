package ch.galbenor.webmedia.media.receiver;

import ch.galbenor.webmedia.model.MessageTypsReceive;
import ch.galbenor.webmedia.music.PlaylistContainer;
import ch.galbenor.webmedia.music.player.MusicPlayer;

import java.io.IOException;

/**
 * Hands the MUSIC codes to the player and the playlist, then sends the music page to all clients.
 */
public class MusicReceiverUtil {

	public static void receive(MessageTypsReceive typ, String value) throws IOException {
		MusicPlayer player = MusicPlayer.getInstance();
		switch (typ) {
		case MUSIC_PLAY_PAUSE:
			if (player.isPlaying()) {
				player.pause();
			} else {
				player.play();
			}
			break;
		case MUSIC_PREVIOUS:
			player.previous();
			break;
		case MUSIC_NEXT:
			player.next();
			break;
		case MUSIC_STOP:
			player.stop();
			break;
		case MUSIC_VOLUME_PLUS:
			player.setVolume("plus");
			break;
		case MUSIC_VOLUME_MINUS:
			player.setVolume("minus");
			break;
		case MUSIC_CHANGE_FOLDER:
			PlaylistContainer.getInstance().changeFolder(Integer.parseInt(value));
			break;
		case MUSIC_CHANGE_SONG:
			PlaylistContainer.getInstance().changeSong(Integer.parseInt(value));
			break;
		case MUSIC_SEARCH:
			PlaylistContainer.getInstance().searchByText(value);
			break;
		}
		HomeReceiverUtil.updateMusicSite();
	}
}
