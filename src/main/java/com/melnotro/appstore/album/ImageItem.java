/*
 * A picture's path plus a selection flag that the picker toggles. The flag starts false, and the
 * class is Serializable for passing in intents.
 */
package com.melnotro.appstore.album;

import java.io.Serializable;

/**
 * One picture of an album, with its checked flag.
 */
public class ImageItem implements Serializable {

	private String imagePath;

	private boolean checked;

	public ImageItem(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
