/*
 * Shared singleton that starts album queries. setContext and setListener must be called before
 * execute. Their current values are copied into each new AlbumQueryTask, so later setter calls do
 * not change tasks that are already running.
 */
package com.melnotro.appstore.util;

import android.content.Context;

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
		// A new AsyncTask each time, because an AsyncTask can be executed only once.
		new AlbumQueryTask(context, listener).execute(arg);
	}
}
