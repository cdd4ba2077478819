package ch.galbenor.webmedia.settings;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The settings from webmedia.properties in the working directory, or from the file that the
 * system property webmedia.settings names.
 */
public class ApplicationSettings {
	private static ApplicationSettings instance;

	private File file;
	private Properties properties;

	private ApplicationSettings() {
		file = new File(System.getProperty("webmedia.settings", "webmedia.properties"));
		properties = new Properties();
		try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ApplicationSettings getInstance() {
		if (instance == null) {
			instance = new ApplicationSettings();
		}
		return instance;
	}

	public String getMusicPath() {
		return properties.getProperty("musicPath");
	}

	public void setMusicPath(String musicPath) {
		properties.setProperty("musicPath", musicPath);
	}

	public int getPort() {
		return Integer.parseInt(properties.getProperty("port", "8888"));
	}

	/**
	 * The player back end: javafx (the default), omx, text or test.
	 */
	public String getPlayer() {
		return properties.getProperty("player", "javafx");
	}

	public void save() throws IOException {
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
			properties.store(out, "webmedia settings");
		}
	}
}
