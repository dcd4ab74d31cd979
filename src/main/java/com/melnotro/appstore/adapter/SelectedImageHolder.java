/*
 * Caches a selected-image row's ImageView and its owning adapter between getView calls.
 */
package com.melnotro.appstore.adapter;

import android.widget.ImageView;

class SelectedImageHolder {
	ImageView imageView ;
	final SelectedImagesAdapter adapter ;
	SelectedImageHolder(SelectedImagesAdapter adapter) {
		this.adapter = adapter ;
	}

}
