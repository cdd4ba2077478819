package ch.galbenor.webmedia;

import static ch.galbenor.webmedia.TestClient.rows;
import static ch.galbenor.webmedia.TestClient.wav;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.galbenor.webmedia.music.player.MusicPlayer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs a display and a sound device: Xvfb and PulseAudio's null sink, as .ci/run starts them. */
class JavaFxPlayerTest {

	@Test
	void playsASongResumesItAndMovesToTheNextAtItsEnd(@TempDir Path dir) throws Exception {
		TestClient.startServer(dir, "javafx");
		wav(dir.resolve("music"), "a.wav");
		wav(dir.resolve("music"), "b.wav");
		try (TestClient client = new TestClient()) {
			client.ask("150;" + dir.resolve("music"));
			long start = System.nanoTime();
			assertTrue(client.ask("208;" + rows(client.ask("102")).get("a.wav")).contains("<b>a.wav</b>"));
			MusicPlayer.getInstance().pause();
			MusicPlayer.getInstance().weiter();
			client.await("<b>b.wav</b>");
			assertTrue(System.nanoTime() - start > 900_000_000L, "a.wav ends after its second");
			client.ask("204");
		}
	}
}
