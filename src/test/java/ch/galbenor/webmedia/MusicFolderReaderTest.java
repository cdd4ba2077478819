package ch.galbenor.webmedia;

import static ch.galbenor.webmedia.TestClient.wav;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.galbenor.webmedia.music.MusicFolderReader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MusicFolderReaderTest {

	@Test
	void listsTheFolderNamesAndTheFilesOfOneFolder(@TempDir Path dir) throws Exception {
		Files.createDirectories(dir.resolve("b"));
		Files.createDirectories(dir.resolve("@eaDir"));
		wav(dir.resolve("a"), "y.wav");
		wav(dir.resolve("a"), "x.wav");
		wav(dir, "z.wav");
		MusicFolderReader reader = new MusicFolderReader(dir.toString());
		assertEquals(List.of("a", "b"), reader.getAllFolderNames());
		assertEquals(List.of("x.wav", "y.wav"), reader.getAllFilesInFolder("A").stream().map(File::getName).toList());
	}
}
