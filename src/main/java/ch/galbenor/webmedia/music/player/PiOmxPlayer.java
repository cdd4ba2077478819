/*
 * Plays each song by starting an external omxplayer process and steering it with keystrokes
 * written to its standard input: p to pause or resume, q to quit, and + and - for volume. Two
 * threads drain the process's output and error streams. The output thread watches for omxplayer's
 * farewell line and then advances the shared MusicPlayer and refreshes the music site. The started
 * flag from AbstractPlayer decides both whether play sends a pause toggle and whether that
 * farewell line counts as a natural end.
 */
package ch.galbenor.webmedia.music.player;

import ch.galbenor.webmedia.media.receiver.HomeReceiverUtil;
import ch.galbenor.webmedia.music.MusicUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class PiOmxPlayer extends AbstractPlayer {
	private static PiOmxPlayer instance;

	private Process process;

	private PiOmxPlayer() {

	}

	public static PiOmxPlayer getInstance() {
		if (instance == null) {
			instance = new PiOmxPlayer();
		}
		return instance;
	}

	@Override
	public void play(File song) {
		// A song already started turns play into a pause toggle, which is how MusicPlayer.weiter
		// resumes a paused omxplayer.
		if (isSongStartedPlaying()) {
			pause();
			return;
		}

		// The converted path is only logged; the process gets the absolute path as it is.
		String pathToFile = MusicUtils.convertPathToLinux(song.getAbsolutePath());
		System.out.println("Play " + pathToFile);

		try {
			ProcessBuilder pb = new ProcessBuilder("omxplayer", "-o", "local", song.getAbsolutePath());
			process = pb.start();
			Thread input = getOmxPlayerOutputReaderThread(process);
			Thread error = getOmxPlayerErrorReaderThread(process);
			input.start();
			error.start();

			// The flag is set only after the process has started; if start fails, the IOException
			// is printed and the flag stays false.
			super.play();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void pause() {
		if (process == null)
			return;

		try {
			OutputStream os = process.getOutputStream();
			// The writer is flushed but not closed, because closing it would close the process's
			// standard input and end further keystrokes.
			Writer out = new BufferedWriter(new OutputStreamWriter(os));
			out.write("p");
			out.flush();
			super.pause();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		// Clearing the flag first means the farewell line omxplayer prints on quit is not taken as
		// a finished song, so stopping does not skip ahead.
		super.stop();
		if (process != null) {
			if (isProcessRunning(process)) {
				try {
					OutputStream os = process.getOutputStream();
					Writer out = new BufferedWriter(new OutputStreamWriter(os));
					out.write("q");
					out.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					// destroy runs even if writing q failed, and join waits for the exit, so the
					// old process has ended before a new one can be started.
					process.destroy();
					process.onExit().join();
					process = null;
				}
			}
		} 
	}

	private Thread getOmxPlayerOutputReaderThread(final Process playerProcess) {
		Thread threadInput = new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream inputStream = null;
				BufferedReader reader = null;
				try {
					inputStream = playerProcess.getInputStream();
					reader = new BufferedReader(new InputStreamReader(inputStream));

					String line;
					while ((line = reader.readLine()) != null) {
						System.out.println("[OmxPlayer output] " + line);

						// omxplayer prints this line when playback has finished
						if (line.equalsIgnoreCase("have a nice day ;)") && isSongStartedPlaying()){
							MusicPlayer.getInstance().next();
							HomeReceiverUtil.updateMusicSite();
						}
					}

					inputStream.close();
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		return threadInput;
	}

	private Thread getOmxPlayerErrorReaderThread(final Process playerProcess) {
		Thread threadError = new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream inputStream = null;
				BufferedReader reader = null;
				try {
					inputStream = playerProcess.getErrorStream();
					reader = new BufferedReader(new InputStreamReader(inputStream));

					String line;

					// Reading the error stream as well keeps the process from blocking on a full
					// pipe; the loop ends when the process closes the stream.
					while ((line = reader.readLine()) != null) {
						System.out.println("[OmxPlayer ERROR] " + line);
					}

					inputStream.close();
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
		return threadError;
	}

	/**
	 * exitValue throws IllegalThreadStateException while the process runs, so any exception is
	 * read as still running.
	 */
	private boolean isProcessRunning(Process processToCheck) {
		try {
			processToCheck.exitValue();
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	@Override
	public void increaseVolume() {
		// Without a process the volume keys are ignored.
		if (process == null)
			return;

		try {
			OutputStream os = process.getOutputStream();
			Writer out = new BufferedWriter(new OutputStreamWriter(os));
			out.write("+");
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void decreaseVolume() {
		if (process == null)
			return;

		try {
			OutputStream os = process.getOutputStream();
			Writer out = new BufferedWriter(new OutputStreamWriter(os));
			out.write("-");
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
}
