/*
 * Plays songs through a JavaFX MediaPlayer held in a lazily created singleton, building a new
 * player for each file, or resuming when that same file is paused. The volume field outlives each
 * MediaPlayer, so a new song starts at the last level set. End-of-media and error callbacks
 * advance the shared MusicPlayer and refresh the music site, which is how playback moves through
 * the playlist on its own.
 */
package ch.galbenor.webmedia.music.player;

import ch.galbenor.webmedia.media.receiver.HomeReceiverUtil;

import java.io.File;
import java.io.IOException;

import javafx.application.Platform;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;

public class JavaFxPlayer extends AbstractPlayer {
	private static JavaFxPlayer instance;

	private MediaPlayer player;
	private Media media;
	private double volume = 0.5;

	private JavaFxPlayer() {
		// MediaPlayer needs the JavaFX toolkit, which nothing else starts
		Platform.startup(new Runnable() {
			public void run() {
			}
		});
	}

	public static JavaFxPlayer getInstance() {
		if (instance == null) {
			instance = new JavaFxPlayer();
		}
		return instance;
	}

	@Override
	public void play(File file) {
		// Resume only when the paused player holds this same file; Media keeps the URI string it
		// was built from, so that string is compared with file.toURI().toString().
		if (player != null && player.getStatus().equals(MediaPlayer.Status.PAUSED)
				&& player.getMedia().getSource().equals(file.toURI().toString())) {
			weiter();
			return;
		}

		System.out.println("Play " + file.getName());

		resetMediaPlayer(file);

		player.play();
		player.getError();
		super.play();
	}

	/**
	 * The old player is disposed before it is replaced, and a new Media and MediaPlayer are built
	 * for every file.
	 */
	public void resetMediaPlayer(File file) {
		if (player != null) {
			player.dispose();
		}
		media = new Media(file.toURI().toString());
		player = new MediaPlayer(media);
		player.setVolume(this.volume);

		// Reaching the end and failing both move on to the next playlist entry, so one unplayable
		// file does not halt the playlist.
		player.setOnEndOfMedia(new Runnable() {
			public void run() {
				next();
			}
		});

		player.setOnError(new Runnable() {
			public void run() {
				System.out.println(player.getError());
				System.out.println(player.getError().getLocalizedMessage());
				System.out.println(player.getError().getMessage());
				System.out.println(player.getError().getStackTrace());
				System.out.println(player.getError().getCause());
				System.out.println(player.getError().getSuppressed());
				System.out.println(player.getError().getType());
				player.getError().printStackTrace();
				next();
			}
		});

		player.setOnHalted(new Runnable() {
			public void run() {
				System.out.println("halted");
			}
		});

		player.setOnStopped(new Runnable() {
			public void run() {
				System.out.println("stopped");
			}
		});

		player.setOnStalled(new Runnable() {
			public void run() {
				System.out.println("stalled");
			}
		});
	}

	/**
	 * Advances the shared MusicPlayer, which stops this player and loads the following file, then
	 * refreshes the music site; an IOException from the refresh is only printed.
	 */
	private void next() {

		MusicPlayer.getInstance().next();
		try {
			HomeReceiverUtil.updateMusicSite();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void weiter() {
		player.play();
		System.out.println("weiter");
	}

	/**
	 * Before any song has been played only the flag is set.
	 */
	public void pause() {
		if (player != null) {
			player.pause();
		}
		System.out.println("paused");

		super.pause();
	}

	public void stop() {
		if (player != null) {
			player.stop();
		}
		super.stop();
	}

	@Override
	public void increaseVolume() {
		// Needs a song to have been played first, since player is null until then; the level is
		// read back into volume, so 0.5 becomes 0.6 and the next song starts at 0.6.
		player.setVolume(player.getVolume() + 0.1);
		volume = player.getVolume();
		System.out.println("Volume set to: " + volume);
	}

	@Override
	public void decreaseVolume() {
		player.setVolume(player.getVolume() - 0.1);
		volume = player.getVolume();
		System.out.println("Volume set to: " + volume);
	}

}
