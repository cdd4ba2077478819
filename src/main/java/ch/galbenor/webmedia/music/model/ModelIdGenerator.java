/*
 * Hands out ids from one lazily created shared counter: the first getNext returns 1, then 2, 3 and
 * so on.
 */
package ch.galbenor.webmedia.music.model;

public class ModelIdGenerator {
	private static ModelIdGenerator instance;
	private int index = 0;
	
	private ModelIdGenerator(){
		
	}
	public static ModelIdGenerator getInstance(){
		if (instance == null) instance = new ModelIdGenerator();
		return instance;
	}
	
	public int getNext(){
		index++;
		return index;
	}
}
