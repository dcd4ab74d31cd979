/*
 * register installs this provider under the authority "media", which MediaStore content URIs use.
 * add draws a random PNG and writes it to a file, then inserts its path, size and timestamp
 * through the content resolver, which arrives at insert. query reads the in-memory images table
 * whatever the URI. update and delete change nothing and return 0.
 */
package com.melnotro.appstore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/** The host's media store for the picker tests: the images table in an in-memory SQLite database. */
public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	/**
	 * Must run before add; otherwise no provider serves the "media" authority.
	 */
	public static void register() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	/** Writes a noise PNG of side x side pixels to dir/name and puts it into the media store. */
	public static Uri add(File dir, String name, int side) throws Exception {
		BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
		// Seeding with side makes the same side always give the same pixels. Index i maps to
		// column i % side and row i / side, so with side 4, i = 6 is (2, 1).
		Random random = new Random(side);
		for (int i = 0; i < side * side; i++) {
			image.setRGB(i % side, i / side, random.nextInt());
		}
		File file = new File(dir, name);
		dir.mkdirs();
		ImageIO.write(image, "png", file);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getPath());
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		values.put(MediaStore.MediaColumns.DATE_ADDED, System.nanoTime());
		return RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	public boolean onCreate() {
		// A null path opens an in-memory database that lasts as long as this provider. The column
		// names match MediaColumns DATA, SIZE and DATE_ADDED, so a projection using those
		// constants resolves.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_added INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query("images", projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Appends the new row id to the given URI, for example row 3 on EXTERNAL_CONTENT_URI gives
		// that URI ending in /3.
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}
}
