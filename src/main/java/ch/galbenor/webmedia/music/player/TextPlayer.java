/*
 * Prints the omxplayer command line and the keystrokes PiOmxPlayer would send, without starting a
 * process, and follows the same rule that play on a started song becomes a pause.
 */
package ch.galbenor.webmedia.music.player;

import ch.galbenor.webmedia.music.MusicUtils;

import java.io.File;

public class TextPlayer extends AbstractPlayer {

	@Override
	public void play(){
		// Both play methods share this toggle, because pause leaves the started flag set and only
		// stop clears it.
		if (isSongStartedPlaying()){
			pause();
			return;
		}
		System.out.println("omxplayer -o local");
		super.play();
	}
	@Override
	public void pause(){
		System.out.println("[Tastatur] p");	
		super.pause();
	}
	@Override
	public void stop(){
		System.out.println("[Tastatur] q");
		super.stop();
	}
	
	@Override
	public void play(File file) {
		if (isSongStartedPlaying()){
			pause();
			return;
		}
		System.out.println("omxplayer -o local " + MusicUtils.convertPathToLinux(file.getAbsolutePath()));
		super.play();
		
	}

	@Override
	public void increaseVolume() {
		System.out.println("[Tastatur] +");	
	}

	@Override
	public void decreaseVolume() {
		System.out.println("[Tastatur] -");	
	}
}
