/*
 * Loads MediaStore mini thumbnails into ImageViews and keeps them in a memory cache of soft
 * references. displayImage uses a cached drawable if it is still held. Otherwise it cancels any
 * load of a different id already bound to the view, installs a ThumbnailDrawable placeholder that
 * points at a new ThumbnailLoadTask, and runs that task on AsyncTask's serial executor. Tasks wait
 * on lock while paused, skip decoding during fast scrolling, and show their result only if the
 * view still points at them.
 */
package com.melnotro.appstore.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageLoader {

	/**
	 * Read by tasks without the lock; while it is true they neither decode nor show images.
	 */
	boolean fastScrolling = false;

	boolean paused = false;

	/**
	 * Paused tasks wait on this monitor, and both setPaused(false) and task cancellation notify
	 * it.
	 */
	final Object lock = new Object();

	final ContentResolver contentResolver;

	/**
	 * Soft references let the VM reclaim bitmaps under memory pressure; an entry that has been
	 * cleared stays in the map and counts as a miss.
	 */
	final HashMap<Long, SoftReference<BitmapDrawable>> memoryCache = new HashMap<Long, SoftReference<BitmapDrawable>>();

	protected final Resources resources;
	final BitmapFactory.Options decodeOptions;

	private Bitmap defaultBitmap;

	public ImageLoader(Context context) {
		super();
		this.resources = context.getResources();
		this.contentResolver = context.getContentResolver();
		decodeOptions = new BitmapFactory.Options();
		// Asks the decoder to subsample every thumbnail to reduce memory use.
		decodeOptions.inSampleSize = 3;
	}

	/**
	 * Finds the task bound to a view through its ThumbnailDrawable placeholder; returns null if
	 * the view shows any other drawable or the weak task reference has been cleared.
	 */
	static ThumbnailLoadTask getLoadingTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof ThumbnailDrawable) {
				return ((ThumbnailDrawable) drawable).getTask();
			}
		}
		return null;
	}

	/**
	 * Fades from transparent to the image over 200 ms.
	 */
	void showWithFade(ImageView imageView, Drawable drawable) {
		TransitionDrawable td = new TransitionDrawable(new Drawable[] {
				new ColorDrawable(Color.TRANSPARENT), drawable });
		imageView.setImageDrawable(td);
		td.startTransition(200);
	}

	/**
	 * Returns true when a new load should start, meaning no task is bound or the bound one was for
	 * another id and has been cancelled. Returns false when the same id is already loading, so no
	 * second task is made for it.
	 */
	private static boolean cancelPotentialLoad(long fileId, ImageView imageView) {
		boolean cancelled = true;
		ThumbnailLoadTask loadingTask = getLoadingTask(imageView);
		if (loadingTask != null) {
			if (loadingTask.thumbnailId != fileId) {
				loadingTask.cancel(true);
			} else {
				cancelled = false;
			}
		}
		return cancelled;
	}

	public void displayImage(long thumbnailId, ImageView imageView) {

		BitmapDrawable value = null;
		if (memoryCache.containsKey(thumbnailId)) {
			value = memoryCache.get(thumbnailId).get();
		}
		// 有缓存直接从缓存获取图片
		if (value != null) {
			imageView.setImageDrawable(value);
		} else if (cancelPotentialLoad(thumbnailId, imageView)) {
			ThumbnailLoadTask task = new ThumbnailLoadTask(this, imageView);
			imageView.setImageDrawable(new ThumbnailDrawable(resources,
					defaultBitmap, task));
			// The serial executor runs thumbnail loads one at a time in the order they were
			// requested.
			task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, thumbnailId);
		}
	}

	/**
	 * Placeholder shown while a load is in progress; it is null until set.
	 */
	public void setDefaultBitmap(Bitmap value) {
		defaultBitmap = value;
	}

	public void setPaused(boolean pause) {
		synchronized (lock) {
			paused = pause;
			// Unpausing wakes every task waiting in doInBackground.
			if (!paused)
				lock.notifyAll();
		}
	}

	public void setFastScrolling(boolean fastScrolling) {
		this.fastScrolling = fastScrolling;
		// Changing fast scrolling also unpauses, so waiting tasks can see the flag and finish
		// without decoding.
		setPaused(false);
	}
}
