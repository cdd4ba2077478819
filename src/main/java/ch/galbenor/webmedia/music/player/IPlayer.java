/*
 * Operations each playback back end offers to MusicPlayer: play, pause, stop, volume steps and a
 * started-playing flag.
 */
package ch.galbenor.webmedia.music.player;

import java.io.File;

public interface IPlayer {
	public void play();

	public void play(File file);

	public void pause();

	public void stop();
	
	public boolean isSongStartedPlaying();
	
	public void increaseVolume();
	
	public void decreaseVolume();
}
