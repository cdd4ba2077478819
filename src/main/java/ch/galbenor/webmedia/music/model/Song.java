/*
 * Holds one playable song: its id, file, display name and folder id. The constructor sets all
 * four, and all but the id can be changed afterwards.
 */
package ch.galbenor.webmedia.music.model;

import java.io.File;

/**
 * Diese Class ist für jeden einzelnen Song der geladen wird verantwortlich
 */
public class Song implements MediaFilder {
	private String name;
	private File file;
	private int id;
	private int folderId;

	public Song(int id, File song, String name, int folderId) {
		this.id = id;
		this.file = song;
		this.name = name;
		this.folderId = folderId;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File song) {
		this.file = song;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		// Yields for example "3 : Intro" for id 3 and name Intro.
		return id + " : " + name;
	}

	public int getFolderId() {
		return folderId;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	@Override
	public boolean isFolder() {
		return false;
	}

	/**
	 * Equality depends on the id alone, so two Songs with id 3 but different files or names are
	 * equal; any object that is not a Song is unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Song) {
			Song other = (Song) obj;
			if (this.id == other.getId())
				return true;
			else
				return false;
		}
		return false;
	}
}
