/*
 * Pool task for ImageLoader. It fetches the bitmap through CacheStorage.getBitmap with the
 * loader's mode and the view's size, then posts an ImageShowRunnable to the main-thread handler,
 * which decides whether the view still wants it.
 */
package com.melnotro.appstore.image.loader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.melnotro.appstore.cache.disk.CacheStorage;

/**
 * Gets the image of url at the view's size on a pool thread, then hands it to the main thread.
 */
class ImageFetchRunnable implements Runnable {

	final Handler handler;
	final ImageView imageView;
	final String url;
	final int mode;
	final int width;
	final int height;

	ImageFetchRunnable(Handler handler, ImageView imageView, String url, int mode) {
		this.handler = handler;
		this.imageView = imageView;
		this.url = url;
		this.mode = mode;
		// The size is read here, on the thread that builds the task, so the pool thread never
		// reads the view. A view that has not been laid out yet gives 0 and 0.
		width = imageView.getWidth();
		height = imageView.getHeight();
	}

	@Override
	public void run() {
		Bitmap bitmap = CacheStorage.getBitmap(url, mode, width, height);
		// Posted even when bitmap is null. If the url still matches, the view is then set to no
		// image.
		handler.post(new ImageShowRunnable(imageView, url, bitmap));
	}
}
