package ch.galbenor.webmedia.media.receiver;

import ch.galbenor.webmedia.model.ClientConnection;
import ch.galbenor.webmedia.model.ClientConnectionContainer;
import ch.galbenor.webmedia.model.MessageTypsReceive;
import ch.galbenor.webmedia.model.MessageTypsSend;
import ch.galbenor.webmedia.music.MusicFolderReader;
import ch.galbenor.webmedia.music.MusicSiteUtil;
import ch.galbenor.webmedia.music.MusicUtils;
import ch.galbenor.webmedia.settings.ApplicationSettings;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Answers the HOME codes with the pages from the resources and saves the settings.
 */
public class HomeReceiverUtil {

	public static void receive(ClientConnection client, MessageTypsReceive typ, String value) throws IOException {
		switch (typ) {
		case HOME_HOME_SITE_CONTENT:
			client.send(getMessage(MessageTypsSend.SITE_CONTENT, getSite("home.html")));
			break;
		case HOME_VIDEO_SITE_CONTENT:
			client.send(getMessage(MessageTypsSend.SITE_CONTENT, getSite("video.html")));
			break;
		case HOME_SCREEN_SITE_CONTENT:
			client.send(getMessage(MessageTypsSend.SITE_CONTENT, getSite("screen.html")));
			break;
		case HOME_MUSIC_SITE_CONTENT:
			if (MusicUtils.isInitialized()) {
				client.send(getMusicSiteMessage());
			} else {
				client.send(getMessage(MessageTypsSend.MESSAGE_ALERT, "No music folder is set: save one on the home page"));
			}
			break;
		case HOME_SAVE_SETTINGS:
			if (MusicFolderReader.isPathValid(value).equals("false")) {
				client.send(getMessage(MessageTypsSend.MESSAGE_ALERT, "Not a folder: " + value));
				return;
			}
			ApplicationSettings.getInstance().setMusicPath(value);
			ApplicationSettings.getInstance().save();
			MusicUtils.readAllFiles();
			client.send(getMessage(MessageTypsSend.MESSAGE_ALERT, "Music folder saved: " + value));
			break;
		}
	}

	/**
	 * Sends the filled music page to every connected client.
	 */
	public static void updateMusicSite() throws IOException {
		String message = getMusicSiteMessage();
		for (ClientConnection client : new ArrayList<ClientConnection>(ClientConnectionContainer.getInstance().getClients())) {
			client.send(message);
		}
	}

	private static String getMusicSiteMessage() throws IOException {
		return getMessage(MessageTypsSend.SITE_CONTENT, MusicSiteUtil.fillSiteContentWithData(getSite("music.html")));
	}

	private static String getSite(String name) throws IOException {
		try (InputStream in = HomeReceiverUtil.class.getResourceAsStream("/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * "kat;typ;content", with the line breaks of the content turned into spaces.
	 */
	private static String getMessage(MessageTypsSend typ, String content) {
		return typ.getKatString() + ";" + typ.getTypString() + ";" + content.replaceAll("\\R", " ");
	}
}
