package ch.galbenor.webmedia;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Starts the program as WebMedia.main does, with its settings in a folder of the test, and talks to
 * it over a socket as a client does.
 */
class TestClient implements Closeable {
	private static final Pattern ROW = Pattern.compile("'\\d+;(\\d+)' \" class=\"\\w+\"><td><img [^>]*></td><td>(?:<b>)?(.*?)(?:</b>)?</td>");

	static int port;

	private Socket socket;
	private BufferedReader in;
	private PrintWriter out;

	static Path startServer(Path dir, String player) throws IOException {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Path settings = dir.resolve("webmedia.properties");
		Files.writeString(settings, "musicPath=\nport=" + port + "\nplayer=" + player + "\n");
		System.setProperty("webmedia.settings", settings.toString());
		Thread server = new Thread(() -> {
			try {
				WebMedia.main(new String[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		server.setDaemon(true);
		server.start();
		return settings;
	}

	/** Writes a WAV file of one second of a 440 Hz tone. */
	static File wav(Path folder, String name) throws IOException {
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		byte[] data = new byte[44100 * 2];
		for (int i = 0; i < data.length / 2; i++) {
			short sample = (short) (Math.sin(2 * Math.PI * 440 * i / 44100) * 8000);
			data[2 * i] = (byte) sample;
			data[2 * i + 1] = (byte) (sample >> 8);
		}
		File file = Files.createDirectories(folder).resolve(name).toFile();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length / 2), AudioFileFormat.Type.WAVE, file);
		return file;
	}

	/** The rows of the music page's table: name to id. */
	static Map<String, Integer> rows(String page) {
		Map<String, Integer> rows = new LinkedHashMap<>();
		Matcher matcher = ROW.matcher(page);
		while (matcher.find()) {
			rows.put(matcher.group(2), Integer.parseInt(matcher.group(1)));
		}
		return rows;
	}

	TestClient() throws Exception {
		for (int i = 0; socket == null; i++) {
			try {
				socket = new Socket("127.0.0.1", port);
			} catch (ConnectException e) {
				if (i == 100) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		socket.setSoTimeout(15000);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		out = new PrintWriter(socket.getOutputStream(), true);
	}

	void send(String message) {
		out.println(message);
	}

	/** Sends the message and gives the next line from the server. */
	String ask(String message) throws IOException {
		send(message);
		return in.readLine();
	}

	/** Reads lines until one holds the text; a read times out when none comes. */
	String await(String text) throws IOException {
		String line = in.readLine();
		while (!line.contains(text)) {
			line = in.readLine();
		}
		return line;
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
