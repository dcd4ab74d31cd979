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
 * 相册查找类: reads the device's pictures and groups them by folder. Each execute runs a new task.
 */
public class AlbumLoader {

	private static final AlbumLoader instance = new AlbumLoader();

	private Context context;
	private ItemsCallback listener;

	public static AlbumLoader getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setListener(ItemsCallback listener) {
		this.listener = listener;
	}

	public void execute(Boolean arg) {
		new AlbumQueryTask(context, listener).execute(arg);
	}

	static class AlbumQueryTask extends AsyncTask<Boolean, Void, List<Album>> {

		private final Context context;
		private final ItemsCallback listener;

		AlbumQueryTask(Context context, ItemsCallback listener) {
			this.context = context;
			this.listener = listener;
		}

		@Override
		protected List<Album> doInBackground(Boolean... params) {
			LinkedHashMap<String, Album> albums = new LinkedHashMap<String, Album>();
			Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] {MediaColumns.DATA}, null, null, null);
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				String folder = new File(path).getParentFile().getName();
				if (!albums.containsKey(folder)) {
					albums.put(folder, new Album(folder));
				}
				albums.get(folder).getImages().add(new ImageItem(path));
			}
			cursor.close();
			return new ArrayList<Album>(albums.values());
		}

		@Override
		protected void onPostExecute(List<Album> albums) {
			listener.onItemsLoaded(albums);
		}
	}
}
