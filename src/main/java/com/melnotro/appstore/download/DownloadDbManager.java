/*
 * Process-wide singleton that opens the app database through DatabaseHelper and deletes
 * download_info rows by URL, closing the database after each delete.
 */
package com.melnotro.appstore.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melnotro.appstore.cache.DatabaseHelper;

/**
 * 下载数据库的相关操作类
 */
public class DownloadDbManager {

	private Context context;
	

	private static DownloadDbManager instance = null;


	private DownloadDbManager(Context context) {
		this.context = context;
	}

	public static DownloadDbManager getInstance(Context context) {
		if (null == instance) {
			// Only the first caller's context is kept; contexts passed on later calls are ignored.
			instance = new DownloadDbManager(context);
		}
		return instance;
	}

	/**
	 * 获得数据库，失败时返回null
	 */
	public SQLiteDatabase getDatabase() {
		SQLiteDatabase db = null;

		try {
			// A new DatabaseHelper is built on every call, and any exception leaves db as null.
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			db = dbHelper.getReadableDatabase();
		} catch (Exception e) {
		}
		return db;
	}

	/**
	 * 根据URL删除记录
	 */
	public synchronized void deleteByUrl(String url) {
		SQLiteDatabase db = null;
		try {
			// If getDatabase returned null, delete throws NullPointerException, which is caught
			// and printed like any other failure.
			db = getDatabase();
			db.delete("download_info", "url=?", new String[] { url });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}
}
