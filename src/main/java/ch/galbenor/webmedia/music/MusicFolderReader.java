package ch.galbenor.webmedia.music;

import ch.galbenor.webmedia.StringUtils;
import ch.galbenor.webmedia.music.model.Folder;
import ch.galbenor.webmedia.music.model.ModelIdGenerator;
import ch.galbenor.webmedia.music.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class MusicFolderReader {
	
	private String path;
	
	public MusicFolderReader(String path){
		this.path = path;
	}
	
	/**
	 * isPathValid stores "false" into path on failure, so later calls on this reader see that
	 * string instead of the first path.
	 */
	public void readAllFromRoot(){
		path = isPathValid(path);

		if(!path.equals("false")){
			File parentFolder = new File(path);
			Folder rootFolder = new Folder(ModelIdGenerator.getInstance().getNext(), parentFolder.getName(), parentFolder, 0);
			readFolder(rootFolder);
			PlaylistContainer.getInstance().setRootFolder(rootFolder);
		}
	}

	private void readFolder(Folder folder){
		System.out.println("readFolder: " + folder.getName() + " " + folder.getId());
		// listFiles returns null when the directory cannot be read; such a folder stays empty.
		List<File> files = Arrays.asList(Objects.requireNonNullElse(folder.getFolder().listFiles(), new File[0]));
		// Sorted by name with case-sensitive String order, so "Zed" comes before "abc".
		Collections.sort(files, new Comparator<File>()
		{
			@Override
			public int compare(File o1, File o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});

		for (File file : files) {
			if(file.isDirectory()){
				// Every folder and song takes the next id from one shared generator, so ids stay
				// unique across both kinds; the parent id links the child back.
				Folder subFolder = new Folder(ModelIdGenerator.getInstance().getNext(), file.getName(), file, folder.getId());
				folder.addFolder(subFolder);
				System.out.println("SubFolder " + subFolder.getId() + ":" + subFolder.getName() + " added to" + folder.getName());
				readFolder(subFolder);
			} else {
				Song song = new Song(ModelIdGenerator.getInstance().getNext(), file, file.getName(), folder.getId());
				folder.addSong(song);
				System.out.println("Song " + song.getId() + ":" + song.getName() + " added to" + folder.getName());
			}

		}
	}
	
	public List<String> getAllFolderNames(){
		List<String> names = new ArrayList<>();
		File parentFolder = new File(path);
		// parentFolder is built from path before it is validated.
		path = isPathValid(path);
		System.out.println("Read in Folder: " + path);
		if(!path.equals("false")){
			List<String> files = Arrays.asList(parentFolder.list());
			for (String fileName : files) {
				// Entries starting with "@" are skipped.
				if(fileName.startsWith("@")){
					continue;
				}
				File file = new File(parentFolder, fileName);
				if(file.isDirectory()){
					names.add(file.getName());
				}
			}
		}

		Collections.sort(names, new Comparator<String>()
		{
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		return names;
	}
	
	public List<File> getAllFilesInFolder(String folderName){
		List<File> filesToReturn = new ArrayList<>();
		path = isPathValid(path);
		File parentFolder = new File(path);
		if(parentFolder.exists()){
			List<String> files = Arrays.asList(parentFolder.list());
			for (String fileName : files) {
				if(fileName.startsWith("@")){
					continue;
				}
				File file = new File(parentFolder, fileName);
				if(file.isDirectory() ){
					// Folder name matches ignoring case; the files of every matching folder are
					// collected.
					if(file.getName().equalsIgnoreCase(folderName))
						filesToReturn.addAll(Arrays.asList(Objects.requireNonNullElse(file.listFiles(), new File[0])));
				}
			}
		}

		Collections.sort(filesToReturn, new Comparator<File>()
		{
			@Override
			public int compare(File o1, File o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});
		return filesToReturn;
	}

	/**
	 * Returns the path itself if it is an existing directory, otherwise the text "false"; callers
	 * test for that string.
	 */
	public static String isPathValid(String rootPath){
		if(StringUtils.isEmpty(rootPath)){
			return "false";
		} else {
			File file = new File(rootPath);
			if(file.exists()){
				if(file.isDirectory()){
					return rootPath;
				} 
			}
			return "false";
		}
	}
	
}
