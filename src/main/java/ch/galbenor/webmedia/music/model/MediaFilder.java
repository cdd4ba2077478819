/*
 * Common view of a media entry: numeric id, name, and whether it is a folder.
 */
package ch.galbenor.webmedia.music.model;

public interface MediaFilder {
	int getId();
	boolean isFolder();
	String getName();
}
