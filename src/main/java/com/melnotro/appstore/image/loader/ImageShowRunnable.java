/*
 * Main-thread step of an image load, run through the handler by ImageFetchRunnable.
 */
package com.melnotro.appstore.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Shows the bitmap in the view, unless the view has since been asked for another url.
 */
class ImageShowRunnable implements Runnable {

	final ImageView imageView;
	final String url;
	final Bitmap bitmap;

	ImageShowRunnable(ImageView imageView, String url, Bitmap bitmap) {
		this.imageView = imageView;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// TextUtils.equals treats two nulls as equal and never throws. Example: a row asked for
		// url A and then url B, so A's result arrives, fails the check and is dropped.
		if (TextUtils.equals(ImageLoader.viewUrls.get(imageView), url)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
