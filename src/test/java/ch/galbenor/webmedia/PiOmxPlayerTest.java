package ch.galbenor.webmedia;

import static ch.galbenor.webmedia.TestClient.rows;
import static ch.galbenor.webmedia.TestClient.wav;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs stubs/omxplayer on PATH, as .ci/run puts it. */
class PiOmxPlayerTest {

	@Test
	void playsStopsAndMovesToTheNextSongAtItsEnd(@TempDir Path dir) throws Exception {
		TestClient.startServer(dir, "omx");
		File a = wav(dir.resolve("music"), "a.wav");
		File b = wav(dir.resolve("music"), "b.wav");
		try (TestClient client = new TestClient()) {
			client.ask("150;" + dir.resolve("music"));
			String playA = "208;" + rows(client.ask("102")).get("a.wav");
			client.ask(playA);
			assertTrue(omxplayerPlays(a));
			assertTrue(client.ask("204").contains("Player_Play.png"));
			assertFalse(omxplayerPlays(a));
			client.ask(playA);
			client.await("<b>b.wav</b>");
			assertTrue(omxplayerPlays(b));
			client.ask("204");
		}
	}

	/** Looks a few times, as a process that has just started can be missed while it execs. */
	private static boolean omxplayerPlays(File song) throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			if (ProcessHandle.current().children().anyMatch(process -> process.isAlive()
					&& process.info().arguments().map(arguments -> Arrays.asList(arguments).contains(song.getAbsolutePath())).orElse(false))) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
