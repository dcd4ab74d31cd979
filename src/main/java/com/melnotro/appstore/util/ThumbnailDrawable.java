/*
 * Placeholder drawable that shows the default bitmap and remembers, through a weak reference, the
 * ThumbnailLoadTask loading the real image; ImageLoader reads it back to tell which task owns a
 * view.
 */
package com.melnotro.appstore.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class ThumbnailDrawable extends BitmapDrawable {
	/**
	 * Weak so that a finished or discarded task can be collected while the view still shows the
	 * placeholder.
	 */
	private final WeakReference<ThumbnailLoadTask> taskReference;

	public ThumbnailDrawable(Resources resources, Bitmap bitmap,
			ThumbnailLoadTask task) {
		super(resources, bitmap);
		taskReference = new WeakReference<ThumbnailLoadTask>(task);
	}

	public ThumbnailLoadTask getTask() {
		return taskReference.get();
	}
}
