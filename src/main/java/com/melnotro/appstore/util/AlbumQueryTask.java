/*
 * Queries the file path of every external image off the main thread, groups the pictures into
 * albums by parent folder, and hands the list to the callback on the main thread in onPostExecute.
 */
package com.melnotro.appstore.util;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import com.melnotro.appstore.album.Album;
import com.melnotro.appstore.album.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures and groups them by folder, one album per folder path, named as the folder.
 */
class AlbumQueryTask extends AsyncTask<Boolean, Void, List<Album>> {

	private final Context context;
	private final ItemsCallback listener;

	AlbumQueryTask(Context context, ItemsCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected List<Album> doInBackground(Boolean... params) {
		// A LinkedHashMap keeps albums in the order their first picture is seen. Keying by full
		// path keeps folders with the same name apart: DCIM/Camera and Download/Camera become two
		// albums both named Camera.
		LinkedHashMap<String, Album> albums = new LinkedHashMap<String, Album>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaColumns.DATA}, null, null, null);
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			File folder = new File(path).getParentFile();
			// The first picture of a folder creates its album, and every picture, including that
			// first one, is then added to it.
			if (!albums.containsKey(folder.getPath())) {
				albums.put(folder.getPath(), new Album(folder.getName()));
			}
			albums.get(folder.getPath()).getImages().add(new ImageItem(path));
		}
		cursor.close();
		return new ArrayList<Album>(albums.values());
	}

	@Override
	protected void onPostExecute(List<Album> albums) {
		// Runs on the main thread, so the callback may touch views.
		listener.onItemsLoaded(albums);
	}
}
