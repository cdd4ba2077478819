package ch.galbenor.webmedia.music;

import ch.galbenor.webmedia.music.model.Folder;
import ch.galbenor.webmedia.music.model.MediaFilder;
import ch.galbenor.webmedia.music.model.Song;
import ch.galbenor.webmedia.music.player.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scanned folder tree and the folder shown in the browser; most methods need
 * setRootFolder to have run first.
 */
public class PlaylistContainer {

	private Folder rootFolder;

	private Folder selectedFolder;

	private static PlaylistContainer instance;

	private PlaylistContainer() {
	}

	public static PlaylistContainer getInstance() {
		if (instance == null)
			instance = new PlaylistContainer();
		return instance;
	}

	public boolean isRootSelected() {
		if (rootFolder.getId() == selectedFolder.getId())
			return true;
		return false;
	}

	/**
	 * Tries the player's current list first; only if the id is not there is the list swapped for
	 * the selected folder's songs and tried again.
	 */
	public void changeSong(int id) {
		if (selectPlayingSong(id)) {
			return;
		}
		MusicPlayer.getInstance().setSongs(selectedFolder.getSongs());
		selectPlayingSong(id);
	}

	private boolean selectPlayingSong(int id) {
		List<Song> songs = MusicPlayer.getInstance().getSongs();
		for (int i = 0; i < songs.size(); i++) {
			if (songs.get(i).getId() == id) {
				MusicPlayer.getInstance().setPlayingSong(i);
				return true;
			}
		}
		return false;
	}

	public void changeFolder(int id) {
		// Id 0 means "go up": it is replaced by the parent id of the selected folder.
		if (id == 0) {
			id = selectedFolder.getRootId();
		}
		Folder folder = getFolderById(id);
		// An unknown id leaves the selection unchanged.
		if (folder != null) {
			selectedFolder = folder;
		}
	}

	public void searchByText(String text) {
		List<Song> foundSongs = MusicUtils.searchSong(text, rootFolder);
		// The search result is a temporary folder with fixed id 5000 whose parent is the root, so
		// "up" returns to the root; it is not in the tree, so getFolderById cannot find it.
		Folder search = new Folder(5000, "Search", null, rootFolder.getId());
		search.setSongs(foundSongs);
		selectedFolder = search;
	}

	private Folder getFolderById(int id) {
		List<Folder> folders = getAllFolders();
		for (Folder folder : folders) {
			if (folder.getId() == id)
				return folder;
		}
		return null;
	}

	public List<Song> getAllSongs() {
		List<Song> songs = new ArrayList<>();
		List<Folder> folders = getAllFolders();
		for (Folder folder : folders) {
			songs.addAll(folder.getSongs());
		}
		return songs;
	}

	/**
	 * Depth-first list of all folders, root first, each folder before its children.
	 */
	public List<Folder> getAllFolders() {
		List<Folder> reFolders = new ArrayList<>();
		reFolders.add(rootFolder);
		List<Folder> folders = rootFolder.getFolders();
		for (Folder folder : folders) {
			getFoldersInFolder(reFolders, folder);
		}
		return reFolders;
	}

	private void getFoldersInFolder(List<Folder> reFolders, Folder folder) {
		reFolders.add(folder);
		if (folder.hasChildrenFolder()) {
			List<Folder> folders = folder.getFolders();
			for (Folder folder2 : folders) {
				getFoldersInFolder(reFolders, folder2);
			}
		} else {
			return;
		}
	}

	@SuppressWarnings("unused")
	private Song getSongFromSelectedFolderById(int id) {
		List<Song> songs = selectedFolder.getSongs();
		for (Song song : songs) {
			if (song.getId() == id)
				return song;
		}
		return null;
	}

	@SuppressWarnings("unused")
	private Song getSongFromRootById(int id) {
		List<Song> songs = rootFolder.getSongs();
		for (Song song : songs) {
			if (song.getId() == id)
				return song;
		}

		// Looks only at the root and its direct subfolders, not deeper levels.
		List<Folder> folders = rootFolder.getFolders();
		for (Folder folder : folders) {
			List<Song> folderSongs = folder.getSongs();
			for (Song song : folderSongs) {
				if (song.getId() == id)
					return song;
			}
		}
		return null;
	}

	/**
	 * Folders come before songs, each in the order stored in the folder.
	 */
	public List<MediaFilder> getList() {
		List<MediaFilder> files = new ArrayList<>();
		files.addAll(selectedFolder.getFolders());
		files.addAll(selectedFolder.getSongs());
		return files;
	}

	// Getter and Setter

	public Folder getSelectedFolder() {
		return selectedFolder;
	}

	public void setSelectedFolder(Folder selectedFolder) {
		this.selectedFolder = selectedFolder;
	}

	public Folder getRootFolder() {
		return rootFolder;
	}

	/**
	 * Setting a new root also selects it.
	 */
	public void setRootFolder(Folder rootFolder) {
		this.rootFolder = rootFolder;
		this.selectedFolder = rootFolder;
	}

}
