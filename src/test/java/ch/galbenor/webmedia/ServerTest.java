package ch.galbenor.webmedia;

import static ch.galbenor.webmedia.TestClient.rows;
import static ch.galbenor.webmedia.TestClient.wav;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerTest {
	@TempDir
	static Path dir;

	static Path settings;

	@BeforeAll
	static void start() throws IOException {
		settings = TestClient.startServer(dir, "test");
	}

	@Test
	@Order(1)
	void savesOnlyAnExistingMusicFolder() throws Exception {
		Path music = Files.createDirectories(dir.resolve("music"));
		try (TestClient client = new TestClient()) {
			assertTrue(client.ask("102").startsWith("1;197;"));
			assertTrue(client.ask("150;" + dir.resolve("missing")).startsWith("1;197;"));
			assertEquals("", savedMusicPath());
			assertTrue(client.ask("150;" + music).startsWith("1;197;"));
			assertEquals(music.toString(), savedMusicPath());
			assertTrue(client.ask("102").startsWith("1;101;<h1>Music"));
		}
	}

	@Test
	void answersTheHomeVideoAndScreenPages() throws Exception {
		try (TestClient client = new TestClient()) {
			assertTrue(client.ask("105").matches("1;101;.*data-value='150'.*"));
			assertTrue(client.ask("103").matches("1;101;<h1>Video.*"));
			assertTrue(client.ask("104").matches("1;101;.*data-value='408'.*"));
		}
	}

	@Test
	void playsBrowsesAndSearchesTheMusicFolder() throws Exception {
		Path music = dir.resolve("tree");
		wav(music.resolve("album"), "one.wav");
		wav(music.resolve("album"), "two.wav");
		wav(music, "top.wav");
		try (TestClient client = new TestClient()) {
			client.ask("150;" + music);
			String page = client.ask("102");
			assertEquals(List.of("album", "top.wav"), List.copyOf(rows(page).keySet()));
			page = client.ask("207;" + rows(page).get("album"));
			assertEquals(List.of("one.wav", "two.wav"), List.copyOf(rows(page).keySet()));
			page = client.ask("208;" + rows(page).get("one.wav"));
			assertTrue(page.contains("<b>one.wav</b>") && page.contains("Player_Pause.png"));
			assertTrue(client.ask("201").contains("Player_Play.png"));
			assertTrue(client.ask("201").contains("Player_Pause.png"));
			assertTrue(client.ask("203").contains("<b>two.wav</b>"));
			assertTrue(client.ask("202").contains("<b>one.wav</b>"));
			assertTrue(client.ask("205").contains("<b>one.wav</b>"));
			assertTrue(client.ask("206").contains("<b>one.wav</b>"));
			assertTrue(client.ask("204").contains("Player_Play.png"));
			assertEquals(List.of("two.wav"), List.copyOf(rows(client.ask("209;TWO")).keySet()));
			page = client.ask("207;0");
			assertEquals(List.of("album", "top.wav"), List.copyOf(rows(page).keySet()));
			assertTrue(page.contains("id=\"stext\""));
		}
	}

	@Test
	void ignoresUnknownAndFailingMessages() throws Exception {
		try (TestClient client = new TestClient()) {
			client.send("999");
			client.send("abc");
			client.send("207;x");
			assertTrue(client.ask("105").startsWith("1;101;<h1>webmedia"));
		}
	}

	private static String savedMusicPath() throws IOException {
		Properties properties = new Properties();
		try (FileReader reader = new FileReader(settings.toFile())) {
			properties.load(reader);
		}
		return properties.getProperty("musicPath");
	}
}
