/*
 * Content provider over the DatabaseHelper database in which only insert touches data. onCreate
 * registers the path mydownload under MyDOWNLOADPROVIDER_AUTHORITY as code 1, and insert accepts
 * only that code. query, update, delete and getType return null or 0 without using the database.
 */
package com.melnotro.appstore.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.melnotro.appstore.cache.DatabaseHelper;

/**
 * 下载内容提供者
 */
public class MyDownloadProvider extends ContentProvider {

	private DatabaseHelper dbHelper;
	/**
	 * Built with NO_MATCH, so any URI not added in onCreate matches -1 and insert throws
	 * IllegalArgumentException.
	 */
	private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri resultUri = null;
		switch (uriMatcher.match(uri)) {
		case 1:
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Rows go into mygallerytable. SQLiteDatabase.insert returns -1 on failure, so the
			// returned URI then ends in /-1; on success a row id of 7 gives .../mydownload/7.
			// Observers of the URI are notified either way.
			long rowId = db.insert("mygallerytable", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			resultUri = ContentUris.withAppendedId(uri, rowId);
			break;
		default:
			throw new IllegalArgumentException("wrong uri");
		}

		return resultUri;

	}

	@Override
	public boolean onCreate() {

		dbHelper = new DatabaseHelper(this.getContext());
		uriMatcher.addURI(MyDOWNLOADPROVIDER_AUTHORITY, "mydownload", 1);
		return true;
	}
	/**
	 * 内容提供者的authority
	 */
	private static final String MyDOWNLOADPROVIDER_AUTHORITY = "cprovidom.melnotro.appstore.download.MyDownloadProvider.myer";

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		Cursor cursor = null;
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		return 0;
	}

}
