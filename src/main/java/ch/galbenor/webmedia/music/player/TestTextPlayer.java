/*
 * Logs each call instead of playing audio, keeping AbstractPlayer's started flag in step. One
 * lazily created instance is shared through getInstance, though the default constructor can also
 * be used.
 */
package ch.galbenor.webmedia.music.player;

import java.io.File;

public class TestTextPlayer extends AbstractPlayer {
	private static TestTextPlayer instance;

	public static TestTextPlayer getInstance() {
		if (instance == null) {
			instance = new TestTextPlayer();
		}
		return instance;
	}

	@Override
	public void play(File file) {
		System.out.println("Play: " + file.getName());
		super.play();
	}

	@Override
	public void increaseVolume() {
		System.out.println("inrease Volume");
	}

	@Override
	public void decreaseVolume() {
		System.out.println("decrease Volume");
	}
	@Override
	public void stop() {
		System.out.println("Stop");
		super.stop();
	}
	@Override
	public void pause() {
		System.out.println("Pause");
		super.pause();
	}
}
