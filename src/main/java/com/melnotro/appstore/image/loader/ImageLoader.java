/*
 * Starts image loads for views. displayImage records the wanted url for the view, then runs an
 * ImageFetchRunnable on a shared pool. That task posts an ImageShowRunnable, which shows the
 * result only if it is still the view's latest url.
 */
package com.melnotro.appstore.image.loader;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.melnotro.appstore.cache.disk.CpuCounter;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：后台线程经 CacheStorage.getBitmap 取图，主线程设置到 ImageView。
 * Each call makes a new loader, so the pool and the view-to-url map are static.
 */
public class ImageLoader {

	/**
	 * Fixed pool of cores + 1 threads, shared by every loader instance.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(CpuCounter.countCpuCores() + 1);

	/**
	 * The url last asked for each view (main thread only); a result for another url is dropped,
	 * so a recycled row shows its own image.
	 */
	static final Map<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();

	private final Handler handler;

	/**
	 * 0 scaled, 1 cropped, 2 as it is (CacheStorage.getBitmap's type).
	 */
	private int mode = 0;

	public ImageLoader(Context context) {
		// The handler is bound to the main looper, so results always land on the UI thread
		// whatever thread the loader was created on.
		handler = new Handler(context.getMainLooper());
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void displayImage(ImageView imageView, String url) {
		// Recorded before the task is queued, so a newer request overrides any result still in
		// flight for this view. WeakHashMap keys let collected views drop out.
		viewUrls.put(imageView, url);
		pool.execute(new ImageFetchRunnable(handler, imageView, url, mode));
	}
}
