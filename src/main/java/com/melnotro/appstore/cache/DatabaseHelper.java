/*
 * Caches app-store listings in a local SQLite database with four tables: one of gallery items and
 * three applet lists that share one ten-column layout. Each table has an insert method that looks
 * the id up first and then either updates the matching rows or adds a new row, a lookup by id, and
 * a reader that turns every row into an entity list. Readers take columns by position, so they
 * depend on the column order in the CREATE statements. Those statements are repeated in onCreate,
 * onUpgrade, createTables and dropAndInitAllTables and must stay identical. getInstance hands out
 * one shared helper, though the public constructor also allows separate ones.
 */
package com.melnotro.appstore.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.entity.GalleryItem;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

/**
 * Every column is TEXT and no table has a primary key or unique constraint. A single row per
 * app_id is kept only by the check-then-write logic in the insert methods, not by the schema.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
	
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which drops and
	 * recreates all four tables, so every cached row is lost.
	 */
	private static final int VERSION = 1;
	/**
	 * Name of the database file; a different name opens a new, empty database.
	 */
	private static final String NAME = "demo_1";
	private static final String TABLE_GALLERY = "mygallerytable";
	private static final String TABLE_NEW = "mynewapplisttable";
	private static final String TABLE_BEST = "mybestapplisttable";
	private static final String TABLE_TOP = "mytopapplisttable";

	/**
	 * These keys are used as column names in ContentValues, so each must match a name in the
	 * hard-coded CREATE statements. KEY_TEXT maps to app_name and KEY_URL to upgrade_url.
	 */
	private static final String KEY_APPID = "app_id";
	private static final String KEY_TEXT = "app_name";
	private static final String KEY_STARLEVEL = "star_level";
	private static final String KEY_VERSION = "version_no";
	private static final String KEY_URL = "upgrade_url";
	private static final String KEY_IMGURL = "img_url";
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_CATEGORY = "category";
	private static final String KEY_PRICE = "price";
	private static final String KEY_DOWNCOUNT = "down_count";
	private static final String KEY_PACKAGENAME = "package_name";
	private static final String KEY_RANKING = "ranking";
	/**
	 * Set on the first getInstance call and never cleared afterwards.
	 */
	private static DatabaseHelper instance = null;
	
	/**
	 * synchronized so two threads calling at once cannot each build a helper. The helper is built
	 * with the first caller's context, and contexts passed on later calls are ignored.
	 */
	public static synchronized DatabaseHelper getInstance(Context context){
		if(instance == null){
			instance = new DatabaseHelper(context);
		}
		return instance;
	}
	
	public DatabaseHelper(Context context){
		// The null CursorFactory selects default cursors; the database is not opened until the
		// first getWritableDatabase call.
		super(context, NAME, null, VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		FileLogger.debug("DatabaseHelper-onCreate()");
		// This column order fixes the cursor indexes used by queryGalleryItem and getGalleryList:
		// app_id 0, app_name 1, star_level 2, version_no 3, upgrade_url 4, img_url 5, package_name
		// 6, ranking 7.
		db.execSQL("CREATE TABLE IF NOT EXISTS mygallerytable(app_id TEXT, app_name TEXT, star_level TEXT, version_no TEXT, upgrade_url TEXT, img_url TEXT, package_name TEXT, ranking TEXT );");
		// The three applet tables share this layout, read by index as app_id 0, icon_url 1,
		// app_name 2, category 3, price 4, down_count 5, star_level 6, package_name 7, upgrade_url
		// 8, version_no 9.
		db.execSQL("CREATE TABLE IF NOT EXISTS mynewapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		db.execSQL("CREATE TABLE IF NOT EXISTS mybestapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		db.execSQL("CREATE TABLE IF NOT EXISTS mytopapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");

	}

	/**
	 * Upsert keyed on app_id. Example: for app_id "42", if any row already holds "42" it is
	 * rewritten through updateGalleryData; otherwise a new row is inserted. A null item does
	 * nothing.
	 */
	public void insertGalleryData(GalleryItem item) {
		FileLogger.debug("DatabaseHelper-insertGalleryData()");
		if (item != null) {
			// queryGalleryItem reads the whole table, so every insert first scans all gallery
			// rows.
			if(queryGalleryItem(item.getApp_id())!=null)
				updateGalleryData(item);
			else{
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, item.getApp_id());
			values.put(KEY_TEXT, item.getApp_name());
			values.put(KEY_STARLEVEL, item.getStar_level());
			values.put(KEY_VERSION, item.getVersion_no());
			values.put(KEY_URL, item.getUpgrade_url());
			values.put(KEY_IMGURL, item.getImg_url());
			values.put(KEY_PACKAGENAME, item.getPackage_name());
			values.put(KEY_RANKING, item.getRanking());
			this.getWritableDatabase().insert(TABLE_GALLERY, null, values);
			}
		}
	}

	/**
	 * Rewrites all eight columns of every row whose app_id equals the item's id. If no row
	 * matches, the table is left unchanged, so callers with possibly new items should use
	 * insertGalleryData instead.
	 */
	public void updateGalleryData(GalleryItem item) {
		FileLogger.debug("DatabaseHelper-updateGalleryData()");
		if (item != null) {
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, item.getApp_id());
			values.put(KEY_TEXT, item.getApp_name());
			values.put(KEY_STARLEVEL, item.getStar_level());
			values.put(KEY_VERSION, item.getVersion_no());
			values.put(KEY_URL, item.getUpgrade_url());
			values.put(KEY_IMGURL, item.getImg_url());
			values.put(KEY_PACKAGENAME, item.getPackage_name());
			values.put(KEY_RANKING, item.getRanking());
			// The id is bound as a parameter to the ? placeholder rather than pasted into the
			// WHERE text, so quotes in an id do not change the statement.
			String[] whereArgs = new String[] { item.getApp_id() };
			this.getWritableDatabase().update(TABLE_GALLERY, values, "app_id=?", whereArgs);
		}
	}
	
	/**
	 * Fetches every row and compares column 0 in Java instead of filtering in SQL, returning the
	 * first exact, case-sensitive match or null. On an empty table count is 0, the loop is skipped
	 * and null is returned.
	 */
	public GalleryItem queryGalleryItem(String id){
		GalleryItem item=null;
		FileLogger.debug("DatabaseHelper-queryGalleryData()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GALLERY, null, null,
				null, null, null, null);
		int count = cursor.getCount();
		// The cursor starts before the first row, so it is moved to row 0 here; each loop pass
		// then advances once, keeping row i under the cursor on pass i.
		cursor.moveToFirst();
		for (int i = 0; i < count; i++) {
			if(cursor.getString(0).equals(id)){
				// The item is only created on a match, so the method returns null unless some
				// row's app_id equals id.
				item = new GalleryItem();

				item.setApp_id(cursor.getString(0));
				item.setApp_name(cursor.getString(1));
				item.setStar_level(cursor.getString(2));
				item.setVersion_no(cursor.getString(3));
				item.setUpgrade_url(cursor.getString(4));
				item.setImg_url(cursor.getString(5));
				item.setPackage_name(cursor.getString(6));
				item.setRanking(cursor.getString(7));

				break;
			}
			cursor.moveToNext();	
		}
		// break only leaves the loop, so the cursor is closed on both the found and the not-found
		// path.
		cursor.close();
		return item;
	}

	/**
	 * Returns one GalleryItem per row in whatever order SQLite yields them, since the query has no
	 * ORDER BY; an empty table gives an empty list, not null.
	 */
	public ArrayList<GalleryItem> getGalleryList(){
		FileLogger.debug("DatabaseHelper-getGalleryList()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_GALLERY, null, null,
				null, null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();
		// Presized to the row count so adding items never grows the list.
		ArrayList<GalleryItem> items = new ArrayList<GalleryItem>(count);
		for (int i = 0; i < count; i++) {
			GalleryItem item = new GalleryItem();

			item.setApp_id(cursor.getString(0));
			item.setApp_name(cursor.getString(1));
			item.setStar_level(cursor.getString(2));
			item.setVersion_no(cursor.getString(3));
			item.setUpgrade_url(cursor.getString(4));
			item.setImg_url(cursor.getString(5));
			item.setPackage_name(cursor.getString(6));
			item.setRanking(cursor.getString(7));
			items.add(item);
			cursor.moveToNext();
		}
		cursor.close();
		return items;
	}



	/**
	 * This is an upsert into the new-app table keyed on app_id, following the same pattern as
	 * insertGalleryData. A null app is ignored.
	 */
	public void insertNewApp(Applet app){
		// Like insertGalleryData, the lookup and the write are two separate database calls.
		FileLogger.debug("DatabaseHelper-insertNewAppList()");
		if(app!=null){
			if(queryNewApp(app.getApp_id())!=null)
				updateNewApp(app);
			else{
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, app.getApp_id());
			values.put(KEY_ICONURL, app.getIcon_url());
			values.put(KEY_TEXT, app.getApp_name());
			values.put(KEY_CATEGORY, app.getCategory());
			values.put(KEY_PRICE, app.getPrice());
			values.put(KEY_DOWNCOUNT, app.getDown_count());
			values.put(KEY_STARLEVEL, app.getStar_level());
			values.put(KEY_PACKAGENAME, app.getPackage_name());
			values.put(KEY_URL, app.getUpgrade_url());
			values.put(KEY_VERSION, app.getVersion_no());
			this.getWritableDatabase().insert(TABLE_NEW, null, values);
		}
			}
		
	}
	
	/**
	 * Same full-scan lookup as queryGalleryItem, on the new-app table with its ten columns;
	 * returns the first row whose app_id equals id, or null.
	 */
	public Applet queryNewApp(String id){
		Applet applet=null;
		FileLogger.debug("DatabaseHelper-queryNewApp()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_NEW, null, null,
				null, null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();
		for (int i = 0; i < count; i++) {
			// Stored ids are compared with equals, so "42" and " 42" are different ids.
			if(cursor.getString(0).equals(id)){
				applet = new Applet();

				applet.setApp_id(cursor.getString(0)); 
				applet.setIcon_url(cursor.getString(1)); 
				applet.setApp_name(cursor.getString(2)); 
				applet.setCategory(cursor.getString(3)); 
				applet.setPrice(cursor.getString(4));
				applet.setDown_count(cursor.getString(5));
				applet.setStar_level(cursor.getString(6));
				applet.setPackage_name(cursor.getString(7));
				applet.setUpgrade_url(cursor.getString(8));
				applet.setVersion_no(cursor.getString(9));

				break;
			}
			cursor.moveToNext();	
		}
		cursor.close();
		return applet;
	}
	
	/**
	 * Rewrites every column of the rows matching the applet's app_id; with no matching row nothing
	 * is written.
	 */
	public void updateNewApp(Applet app){
		FileLogger.debug("DatabaseHelper-updateNewApp()");
		if(app!=null){
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, app.getApp_id());
			values.put(KEY_ICONURL, app.getIcon_url());
			values.put(KEY_TEXT, app.getApp_name());
			values.put(KEY_CATEGORY, app.getCategory());
			values.put(KEY_PRICE, app.getPrice());
			values.put(KEY_DOWNCOUNT, app.getDown_count());
			values.put(KEY_STARLEVEL, app.getStar_level());
			values.put(KEY_PACKAGENAME, app.getPackage_name());
			values.put(KEY_URL, app.getUpgrade_url());
			values.put(KEY_VERSION, app.getVersion_no());
			String[] whereArgs = new String[] { app.getApp_id() };
			this.getWritableDatabase().update(TABLE_NEW, values,"app_id=?", whereArgs);
		}
	}
	
	/**
	 * Builds one Applet per row of the new-app table; the setters must follow the index order
	 * given by the CREATE statement.
	 */
	public ArrayList<Applet> getNewAppList(){
		FileLogger.debug("DatabaseHelper-getNewAppList()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_NEW, null, null,
				null, null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();
		ArrayList<Applet> apps = new ArrayList<Applet>(count);	
		for (int i = 0; i < count; i++) {
			Applet applet = new Applet();

			applet.setApp_id(cursor.getString(0)); 
			applet.setIcon_url(cursor.getString(1)); 
			applet.setApp_name(cursor.getString(2)); 
			applet.setCategory(cursor.getString(3)); 
			applet.setPrice(cursor.getString(4));
			applet.setDown_count(cursor.getString(5));
			applet.setStar_level(cursor.getString(6));
			applet.setPackage_name(cursor.getString(7));
			applet.setUpgrade_url(cursor.getString(8));
			applet.setVersion_no(cursor.getString(9));
				apps.add(applet);
			cursor.moveToNext();	
		}
		cursor.close();
			return apps;
	 }
	
	/**
	 * Upsert into the best-app table keyed on app_id, with the same lookup-then-update-or-insert
	 * steps as insertNewApp; a null applet is ignored.
	 */
	public void insertBestApp(Applet applet){
		FileLogger.debug("DatabaseHelper-insertBestAppList()");
		if(applet!=null){
			if(queryBestApp(applet.getApp_id())!=null)
				updateBestApp(applet);
			else{
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, applet.getApp_id());
			values.put(KEY_ICONURL, applet.getIcon_url());
			values.put(KEY_TEXT, applet.getApp_name());
			values.put(KEY_CATEGORY, applet.getCategory());
			values.put(KEY_PRICE, applet.getPrice());
			values.put(KEY_DOWNCOUNT, applet.getDown_count());
			values.put(KEY_STARLEVEL, applet.getStar_level());
			values.put(KEY_PACKAGENAME, applet.getPackage_name());
			values.put(KEY_URL, applet.getUpgrade_url());
			values.put(KEY_VERSION, applet.getVersion_no());
			this.getWritableDatabase().insert(TABLE_BEST, null, values);
			}
		}
	}
	
	/**
	 * Full-scan lookup in the best-app table, returning the first exact app_id match or null.
	 */
	public Applet queryBestApp(String id){
		Applet applet =null;
		FileLogger.debug("DatabaseHelper-queryBestApp()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_BEST, null, null,
				null, null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				if(cursor.getString(0).equals(id)){
					applet = new Applet();

					applet.setApp_id(cursor.getString(0)); 
					applet.setIcon_url(cursor.getString(1)); 
					applet.setApp_name(cursor.getString(2)); 
					applet.setCategory(cursor.getString(3)); 
					applet.setPrice(cursor.getString(4));
					applet.setDown_count(cursor.getString(5));
					applet.setStar_level(cursor.getString(6));
					applet.setPackage_name(cursor.getString(7));
					applet.setUpgrade_url(cursor.getString(8));
					applet.setVersion_no(cursor.getString(9));

					break;
				}
				cursor.moveToNext();	
			}
		cursor.close();
		return applet;
	}
	
	/**
	 * Same whole-row rewrite as updateNewApp, applied to the best-app table.
	 */
	public void updateBestApp(Applet app){
		FileLogger.debug("DatabaseHelper-updateBestApp()");
		if(app!=null){
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, app.getApp_id());
			values.put(KEY_ICONURL, app.getIcon_url());
			values.put(KEY_TEXT, app.getApp_name());
			values.put(KEY_CATEGORY, app.getCategory());
			values.put(KEY_PRICE, app.getPrice());
			values.put(KEY_DOWNCOUNT, app.getDown_count());
			values.put(KEY_STARLEVEL, app.getStar_level());
			values.put(KEY_PACKAGENAME, app.getPackage_name());
			values.put(KEY_URL, app.getUpgrade_url());
			values.put(KEY_VERSION, app.getVersion_no());
			String[] whereArgs = new String[] { app.getApp_id() };
			this.getWritableDatabase().update(TABLE_BEST, values,	"app_id=?", whereArgs);
		}
	}
	
	/**
	 * Reads every row of the best-app table into a presized list; empty table gives an empty list.
	 */
	public ArrayList<Applet> getBestAppList(){
		FileLogger.debug("DatabaseHelper-getBestAppList()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_BEST, null, null, null,
				null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();		
		ArrayList<Applet> apps = new ArrayList<Applet>(count);
		for (int i = 0; i < count; i++) {
				Applet applet = new Applet();

				applet.setApp_id(cursor.getString(0)); 
				applet.setIcon_url(cursor.getString(1)); 
				applet.setApp_name(cursor.getString(2)); 
				applet.setCategory(cursor.getString(3)); 
				applet.setPrice(cursor.getString(4));
				applet.setDown_count(cursor.getString(5));
				applet.setStar_level(cursor.getString(6));
				applet.setPackage_name(cursor.getString(7));
				applet.setUpgrade_url(cursor.getString(8));
				applet.setVersion_no(cursor.getString(9));
				apps.add(applet);
				cursor.moveToNext();	
		}					
		cursor.close();
		return apps;		
	}
	
	/**
	 * Upsert into the top-app table keyed on app_id; an existing id is updated, a new one
	 * inserted, a null app ignored.
	 */
	public void insertTopApp(Applet app){
		FileLogger.debug("DatabaseHelper-insertTopAppList()");
		if(app!=null){
			if(queryTopApp(app.getApp_id())!=null)
				updateTopApp(app);
			else{
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, app.getApp_id());
			values.put(KEY_ICONURL, app.getIcon_url());
			values.put(KEY_TEXT, app.getApp_name());
			values.put(KEY_CATEGORY, app.getCategory());
			values.put(KEY_PRICE, app.getPrice());
			values.put(KEY_DOWNCOUNT, app.getDown_count());
			values.put(KEY_STARLEVEL, app.getStar_level());
			values.put(KEY_PACKAGENAME, app.getPackage_name());
			values.put(KEY_URL, app.getUpgrade_url());
			values.put(KEY_VERSION, app.getVersion_no());
			this.getWritableDatabase().insert(TABLE_TOP, null, values);
			}
		}
	}

	/**
	 * Full-scan lookup in the top-app table, returning the first exact app_id match or null.
	 */
	public Applet queryTopApp(String id){
		Applet app =null;
		FileLogger.debug("DatabaseHelper-queryTopApp()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_TOP, null, null, null,
				null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();			
			for (int i = 0; i < count; i++) {
				if(cursor.getString(0).equals(id)){
					app = new Applet();

					app.setApp_id(cursor.getString(0)); 
					app.setIcon_url(cursor.getString(1)); 
					app.setApp_name(cursor.getString(2)); 
					app.setCategory(cursor.getString(3)); 
					app.setPrice(cursor.getString(4));
					app.setDown_count(cursor.getString(5));
					app.setStar_level(cursor.getString(6));
					app.setPackage_name(cursor.getString(7));
					app.setUpgrade_url(cursor.getString(8));
					app.setVersion_no(cursor.getString(9));

					break;
				}
				cursor.moveToNext();	
			}
		cursor.close();
		return app;		
	}
	
	/**
	 * Same whole-row rewrite as the other update methods, applied to the top-app table.
	 */
	public void updateTopApp(Applet app){
		FileLogger.debug("DatabaseHelper-updateTopApp()");
		if(app!=null){
			ContentValues values = new ContentValues();
			values.put(KEY_APPID, app.getApp_id());
			values.put(KEY_ICONURL, app.getIcon_url());
			values.put(KEY_TEXT, app.getApp_name());
			values.put(KEY_CATEGORY, app.getCategory());
			values.put(KEY_PRICE, app.getPrice());
			values.put(KEY_DOWNCOUNT, app.getDown_count());
			values.put(KEY_STARLEVEL, app.getStar_level());
			values.put(KEY_PACKAGENAME, app.getPackage_name());
			values.put(KEY_URL, app.getUpgrade_url());
			values.put(KEY_VERSION, app.getVersion_no());
			String[] whereArgs = new String[] { app.getApp_id() };
			this.getWritableDatabase().update(TABLE_TOP, values, "app_id=?", whereArgs);
		}
	}
	
	/**
	 * Reads every row of the top-app table; column indexes 0 to 9 follow the table's CREATE
	 * statement.
	 */
	public ArrayList<Applet> getTopAppList(){
		FileLogger.debug("DatabaseHelper-getTopAppList()");
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_TOP, null, null, null,
				null, null, null);
		int count = cursor.getCount();
		cursor.moveToFirst();		
		ArrayList<Applet> apps = new ArrayList<Applet>(count);
		for(int i=0;i<count;i++){			
				Applet app = new Applet(); 
						
				app.setApp_id(cursor.getString(0)); 
			    app.setIcon_url(cursor.getString(1)); 
				app.setApp_name(cursor.getString(2)); 
				app.setCategory(cursor.getString(3)); 
				app.setPrice(cursor.getString(4));
				app.setDown_count(cursor.getString(5));
				app.setStar_level(cursor.getString(6));
				app.setPackage_name(cursor.getString(7));
				app.setUpgrade_url(cursor.getString(8));
				app.setVersion_no(cursor.getString(9));
				apps.add(app);
				cursor.moveToNext();
								
		}					
		cursor.close();
		return apps;		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_GALLERY);
		db.execSQL("CREATE TABLE IF NOT EXISTS mygallerytable(app_id TEXT, app_name TEXT, star_level TEXT, version_no TEXT, upgrade_url TEXT, img_url TEXT, package_name TEXT, ranking TEXT );");
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NEW);
		db.execSQL("CREATE TABLE IF NOT EXISTS mynewapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_BEST);
		db.execSQL("CREATE TABLE IF NOT EXISTS mybestapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_TOP);
		db.execSQL("CREATE TABLE IF NOT EXISTS mytopapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
	}
	
	/**
	 * Recreates any of the four tables that is missing, leaving existing tables and their rows
	 * untouched, so repeated calls are harmless. Each getWritableDatabase call returns the same
	 * open database once it has been opened.
	 */
	public void createTables(){
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mygallerytable(app_id TEXT, app_name TEXT, star_level TEXT, version_no TEXT, upgrade_url TEXT, img_url TEXT, package_name TEXT, ranking TEXT );");
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mynewapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mybestapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mytopapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
	}

	/**
	 * Empties all four tables by dropping and recreating each in turn; afterwards every get...List
	 * method returns an empty list and every query method returns null until new inserts arrive.
	 */
	public void dropAndInitAllTables() {
		FileLogger.debug("DatabaseHelper-dropAndInitAllTalbles()");
		// The table name is concatenated into the statement, which is acceptable here because it
		// comes only from the class constants.
		this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS "+TABLE_GALLERY);
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mygallerytable(app_id TEXT, app_name TEXT, star_level TEXT, version_no TEXT, upgrade_url TEXT, img_url TEXT, package_name TEXT, ranking TEXT );");
		this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS "+TABLE_NEW);
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mynewapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS "+TABLE_BEST);
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mybestapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
		this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS "+TABLE_TOP);
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS mytopapplisttable(app_id TEXT, icon_url TEXT, app_name TEXT, category TEXT, price TEXT, down_count TEXT, star_level TEXT, package_name TEXT, upgrade_url TEXT, version_no TEXT );");
	}

}
