package ch.galbenor.webmedia.model;

import ch.galbenor.webmedia.media.receiver.HomeReceiverUtil;
import ch.galbenor.webmedia.media.receiver.MusicReceiverUtil;
import ch.galbenor.webmedia.media.receiver.ScreenReceiverUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One connected client: messages come and go one line each, "typ;value" in and "kat;typ;content"
 * out.
 */
public class ClientConnection {
	private int id;
	private Socket socket;
	private PrintWriter out;
	private Thread receiverThread;

	public ClientConnection(Socket socket) throws IOException {
		this.socket = socket;
		this.out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
		this.receiverThread = new Thread(new Runnable() {
			@Override
			public void run() {
				receive();
			}
		});
	}

	private void receive() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				dispatch(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		ClientConnectionContainer.getInstance().removeClient(this);
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("Client " + getName() + " left");
	}

	private void dispatch(String line) {
		String[] message = line.split(";", 2);
		MessageTypsReceive typ = MessageTypsReceive.getByTypString(message[0]);
		if (typ == null) {
			System.out.println("Unknown message from " + getName() + ": " + line);
			return;
		}
		String value = message.length > 1 ? message[1] : "";
		try {
			switch (typ.getKat()) {
			case HOME:
				HomeReceiverUtil.receive(this, typ, value);
				break;
			case MUSIC:
				MusicReceiverUtil.receive(typ, value);
				break;
			case SCREEN:
				ScreenReceiverUtil.receive(typ, value);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void send(String message) {
		out.println(message);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Thread getReceiverThread() {
		return receiverThread;
	}

	public Socket getSocket() {
		return socket;
	}

	public String getName() {
		return socket.getInetAddress().getHostAddress();
	}
}
