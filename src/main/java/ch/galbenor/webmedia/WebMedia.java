package ch.galbenor.webmedia;

import ch.galbenor.webmedia.model.ClientConnection;
import ch.galbenor.webmedia.model.ClientConnectionContainer;
import ch.galbenor.webmedia.music.MusicUtils;
import ch.galbenor.webmedia.settings.ApplicationSettings;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Starts the server: scans the music folder, then takes clients on the port of the settings.
 */
public class WebMedia {

	public static void main(String[] args) throws IOException {
		MusicUtils.readAllFiles();
		int port = ApplicationSettings.getInstance().getPort();
		try (ServerSocket serverSocket = new ServerSocket(port)) {
			System.out.println("webmedia listens on port " + port);
			while (true) {
				ClientConnection client = new ClientConnection(serverSocket.accept());
				ClientConnectionContainer.getInstance().addClient(client);
				System.out.println("Client " + client.getName() + " connected");
				client.getReceiverThread().start();
			}
		}
	}
}
