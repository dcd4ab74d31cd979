/*
 * Holds a folder name and its growing list of pictures. It is Serializable, so it can be put in an
 * Intent's extras.
 */
package com.melnotro.appstore.album;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One folder of pictures on the device.
 */
public class Album implements Serializable {

	/**
	 * Only the folder's own name, not its path, so two albums can have the same name.
	 */
	private String name;

	private List<ImageItem> images = new ArrayList<ImageItem>();

	public Album(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getImageCount() {
		return images.size();
	}

	/**
	 * Returns the live list, not a copy. Callers fill the album by adding to it.
	 */
	public List<ImageItem> getImages() {
		return images;
	}
}
