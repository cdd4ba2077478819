package ch.galbenor.webmedia.music.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the music tree with its subfolders and songs; rootId is the id of the parent folder,
 * 0 for the root.
 */
public class Folder implements MediaFilder {
	private int id;
	private String name;
	private File folder;
	private int rootId;
	private List<Folder> folders;
	private List<Song> songs;

	public Folder(int id, String name, File folder, int rootId) {
		this.id = id;
		this.name = name;
		this.folder = folder;
		this.rootId = rootId;
		this.folders = new ArrayList<Folder>();
		this.songs = new ArrayList<Song>();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public File getFolder() {
		return folder;
	}

	public int getRootId() {
		return rootId;
	}

	public void addFolder(Folder folder) {
		folders.add(folder);
	}

	public void addSong(Song song) {
		songs.add(song);
	}

	public List<Folder> getFolders() {
		return folders;
	}

	public List<Song> getSongs() {
		return songs;
	}

	public void setSongs(List<Song> songs) {
		this.songs = songs;
	}

	public boolean hasChildrenFolder() {
		return !folders.isEmpty();
	}

	@Override
	public boolean isFolder() {
		return true;
	}
}
