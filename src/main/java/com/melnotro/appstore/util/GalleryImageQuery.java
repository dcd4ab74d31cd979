/*
 * Runs a background query of the external MediaStore for images of at least 100 KB, newest first,
 * and collects each image's id and content URI. When it finishes without being cancelled, the
 * registered ImageQueryListener receives both lists on the UI thread. Cancelling through cancel()
 * or setCancelled stops the loop and empties the lists.
 */
package com.melnotro.appstore.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import java.util.ArrayList;

/**
 * 图片文件查找类
 */
public class GalleryImageQuery extends  AsyncTask<Object, Object, Object>{
	
	private Context context;
	private ImageQueryListener listener;
	/**
	 * Checked for every row and again in onPostExecute, and it can be set from outside or by
	 * onCancelled.
	 */
	private boolean cancelled = false;

	/**
	 * uris and ids stay index-aligned, so entry i of each refers to the same image.
	 */
	private ArrayList<Uri> uris = new ArrayList<Uri>();
	private ArrayList<Long> ids = new ArrayList<Long>();
	private final ContentResolver resolver;
	
	public void setListener(ImageQueryListener listener) {
		this.listener = listener;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public GalleryImageQuery(Context context){
		this.context=context;
		this.resolver = context.getContentResolver();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		String[] columns = new String[] {BaseColumns._ID};
		Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String selection=MediaColumns.SIZE +">=?";
		// 100 × 1024 = 102400 bytes, passed as a string bind argument for the ? in the selection.
		String[] args=new String[]{(100*1024)+""};
		String orderBy=MediaStore.Images.Media.DATE_ADDED + " desc";
		Cursor cursor = MediaStore.Images.Media.query(resolver, imagesUri, columns,selection,args,orderBy);
		final int idColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID);
		for (int i = 0; cursor.moveToNext() && i < cursor.getCount(); i++)
		{
			if (cancelled) break;
			long imageId = cursor.getLong(idColumn);
			// The URI is the external images content URI with the id appended as a path segment.
			uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId));
			ids.add(imageId);
			cursor.moveToPosition(i);
		}
		cursor.close();

		// A cancelled run throws away any partial results.
		if (cancelled){
			this.uris = new ArrayList<Uri>();
			this.ids = new ArrayList<Long>();
		}

		return null;
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		this.cancelled = true;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread; with no listener set, the results are discarded.
		if (listener != null && !cancelled){
			listener.onImagesLoaded(uris, ids);
		}
	}
}
