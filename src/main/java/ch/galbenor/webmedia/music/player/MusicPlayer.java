/*
 * Every track change runs stop(), moves playingSongIndex, then play(), which reads the song at
 * that index and passes its File to the back end. Back ends call next() on the shared instance
 * when a song ends, so the index also advances without a user request. isPlaying mirrors the last
 * play, pause or stop made through this class.
 */
package ch.galbenor.webmedia.music.player;

import ch.galbenor.webmedia.music.model.Song;
import ch.galbenor.webmedia.settings.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the playlist and the current index and delegates playback to the back end that the player
 * setting names (javafx, omx, text or test). The public
 * constructor allows more than the shared instance.
 */
public class MusicPlayer {
	private static MusicPlayer instance;
	private IPlayer player;
	private List<Song> songs;
	private int playingSongIndex = 0;
	private boolean isPlaying;

	public MusicPlayer() {
		songs = new ArrayList<Song>();
		isPlaying = false;
		// Any setting other than omx, text or test falls back to the JavaFX player; only text
		// builds a fresh back end, while the others reuse their singletons.
		String playerSetting = ApplicationSettings.getInstance().getPlayer();
		if (playerSetting.equals("omx")) {
			player = PiOmxPlayer.getInstance();
		} else if (playerSetting.equals("text")) {
			player = new TextPlayer();
		} else if (playerSetting.equals("test")) {
			player = TestTextPlayer.getInstance();
		} else {
			player = JavaFxPlayer.getInstance();
		}
	}

	public static MusicPlayer getInstance() {
		if (instance == null) {
			instance = new MusicPlayer();
		}
		return instance;
	}

	public void play() {
		isPlaying = true;
		// songs must hold an entry at playingSongIndex; on an empty list List.get throws
		// IndexOutOfBoundsException.
		Song song = songs.get(playingSongIndex);
		player.play(song.getFile());
	}

	public void resetPlayingSong() {
		playingSongIndex = 0;
	}

	/**
	 * Advances, or wraps to 0 from the last entry; it returns false when the list is empty,
	 * because size 0 gives size - 1 = -1, which index 0 never equals, and also when the index is
	 * already past the end.
	 */
	public boolean next() {
		if (hasNextSong()) {
			stop();
			playingSongIndex++;
			play();
			return true;
		} else if (playingSongIndex == songs.size() - 1) {
			// wrap around to the first song after the last one
			stop();
			playingSongIndex = 0;
			play();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * No wrap here: at index 0 it returns false and leaves playback as it was.
	 */
	public boolean previous() {
		if (hasPreviousSong()) {
			stop();
			playingSongIndex--;
			play();
			return true;
		} else {
			return false;
		}
	}

	public void pause() {
		player.pause();
		isPlaying = false;
	}

	/**
	 * Resuming depends on the back end: JavaFX resumes a paused same file, while the omx and text
	 * players turn play on a started song into a pause toggle.
	 */
	public void weiter() {
		play();
	}

	public void stop() {
		player.stop();
		isPlaying = false;
	}

	public List<Song> getSongs() {
		return songs;
	}

	/**
	 * The list is stored as passed and playingSongIndex is kept, so the index may point past the
	 * end of a shorter list until resetPlayingSong is called.
	 */
	public void setSongs(List<Song> songs) {
		this.songs = songs;
	}

	public Song getPlayingSong() {
		// An empty list yields a placeholder Song with id 0, no file and name "-", the same one
		// getNextSong and getPreviousSong return.
		if (songs.isEmpty())
			return new Song(0, null, "-", 0);
		return songs.get(playingSongIndex);
	}

	/**
	 * number is not checked; an index outside the list makes play() throw after the current song
	 * is already stopped.
	 */
	public void setPlayingSong(int number) {
		stop();
		playingSongIndex = number;
		play();
	}

	public Song getNextSong() {
		if (hasNextSong()) {
			return songs.get(playingSongIndex + 1);
		} else {
			return new Song(0, null, "-", 0);
		}
	}

	public Song getPreviousSong() {
		if (hasPreviousSong()) {
			return songs.get(playingSongIndex - 1);
		} else {
			return new Song(0, null, "-", 0);
		}
	}

	public boolean hasPreviousSong() {
		if (playingSongIndex - 1 < 0)
			return false;
		return true;
	}

	public boolean hasNextSong() {
		// True while another entry follows, for example size 3 and index 1 gives 3 > 2.
		if (songs.size() > playingSongIndex + 1)
			return true;
		else
			return false;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setVolume(String value) {
		// Any value other than "plus" lowers the volume.
		if (value.equals("plus")) {
			player.increaseVolume();
		} else {
			player.decreaseVolume();
		}
		System.out.println("Volume set to " + value);
	}

	/**
	 * Returns a fixed 1.0 whatever the back end's level is.
	 */
	public double getVolume() {
		return 1.0;
	}
}
