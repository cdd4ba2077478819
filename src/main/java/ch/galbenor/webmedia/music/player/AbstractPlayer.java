/*
 * Keeps one flag for the back ends: play and pause set it and only stop clears it, so it means a
 * song was started and not stopped.
 */
package ch.galbenor.webmedia.music.player;

public abstract class AbstractPlayer implements IPlayer {
	private boolean isSongStartedPlaying = false;
	
	@Override
	public void play() {
		isSongStartedPlaying = true;
	}
	
	@Override
	public void pause() {
		isSongStartedPlaying = true;
	}
	
	@Override
	public void stop() {
		isSongStartedPlaying = false;
	}
	
	public boolean isSongStartedPlaying(){
		return isSongStartedPlaying;
	}
}
