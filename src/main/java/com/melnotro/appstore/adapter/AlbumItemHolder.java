/*
 * Caches an image row's thumbnail and checkbox so AlbumImageAdapter.getView finds them once per
 * inflated view.
 */
package com.melnotro.appstore.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

class AlbumItemHolder {
	ImageView imageView;
	CheckBox checkBox;

	final AlbumImageAdapter adapter;
	
	AlbumItemHolder(AlbumImageAdapter adapter){
		this.adapter = adapter;
	}
}
