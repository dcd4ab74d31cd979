/*
 * Loads one mini thumbnail for an ImageView in the background. It first waits while the loader is
 * paused. It decodes only if the task is not cancelled, the loader is not fast scrolling and this
 * task is still the one registered on the view, and it caches each decoded image softly. On the UI
 * thread it fades the result in after checking the same conditions again.
 */
package com.melnotro.appstore.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

class ThumbnailLoadTask extends AsyncTask<Long, Void, BitmapDrawable> {

	final ImageLoader imageLoader;

	/**
	 * Weak so that a pending task does not keep a discarded view alive.
	 */
	private WeakReference<ImageView> imageViewRef;

	// MediaStore.Images.Media._ID value
	long thumbnailId;

	public ThumbnailLoadTask(ImageLoader imageLoader, ImageView imageView) {
		super();
		this.imageLoader = imageLoader;
		this.imageViewRef = new WeakReference<ImageView>(imageView);
	}

	// returns non-null if this task is still attached to image view and
	// should be used for loading the image thumbnail
	private ImageView getAttachedImageView() {
		ImageView view = imageViewRef.get();
		ThumbnailLoadTask registeredTask = ImageLoader.getLoadingTask(view);
		return this != registeredTask ? null : view;
	}

	@Override
	protected BitmapDrawable doInBackground(Long... params) {

		BitmapDrawable drawable = null;
		// Stored on the task so cancelPotentialLoad can compare it with the id of a new request.
		thumbnailId = params[0];

		/* Wait while loading is paused. */
		synchronized (imageLoader.lock) {
			// Loops because a wake-up may come from any notify; cancel(true) from
			// cancelPotentialLoad interrupts the wait, and then isCancelled() ends the loop.
			while (imageLoader.paused && !isCancelled()) {
				try {
					/* Pause all the threads. */
					imageLoader.lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		/* Check if the task has been cancelled or if the user is scrolling fast. */
		Bitmap thumbnail = null;

		// Skips decoding when the task was cancelled, when the view is gone or now belongs to
		// another task, or during fast scrolling; null is then returned and nothing is shown.
		if (imageLoader.memoryCache != null && !isCancelled()
				&& getAttachedImageView() != null && !imageLoader.fastScrolling) {
			thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
					imageLoader.contentResolver, thumbnailId,
					MediaStore.Images.Thumbnails.MINI_KIND,
					imageLoader.decodeOptions);
		}

		if (thumbnail != null) {
			drawable = new BitmapDrawable(imageLoader.resources, thumbnail);
			// Only successful decodes are cached, keyed by image id.
			imageLoader.memoryCache
					.put(thumbnailId, new SoftReference<BitmapDrawable>(drawable));
		}

		return drawable;
	}

	protected void showThumbnail(BitmapDrawable drawable) {

		// Checked again on the UI thread because cancellation or scrolling may have changed since
		// decoding; the drawable stays in the cache either way.
		if (isCancelled() || imageLoader.fastScrolling)
			drawable = null;

		ImageView view = getAttachedImageView();
		if (drawable != null && view != null) {
			imageLoader.showWithFade(view, drawable);
		}
	}

	/**
	 * Wakes the tasks waiting on the lock so they check their state again.
	 */
	protected void handleCancelled(BitmapDrawable drawable) {
		super.onCancelled(drawable);
		synchronized (imageLoader.lock) {
			imageLoader.lock.notifyAll();
		}
	}

	@Override
	protected void onCancelled(BitmapDrawable drawable) {
		handleCancelled(drawable);
	}

	@Override
	protected void onPostExecute(BitmapDrawable result) {
		showThumbnail(result);
	}

}
