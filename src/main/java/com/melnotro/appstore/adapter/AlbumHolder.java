/*
 * Caches an album row's image, name and count views so AlbumAdapter.getView looks them up once per
 * inflated view.
 */
package com.melnotro.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumHolder{
	ImageView imageView;
	
	TextView nameView;
	
	TextView countView;
	
	final AlbumAdapter adapter;
	
	AlbumHolder(AlbumAdapter adapter){
		this.adapter = adapter;
	}
}
