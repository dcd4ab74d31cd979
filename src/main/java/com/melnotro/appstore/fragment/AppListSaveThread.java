/*
 * Rewrites the home screen's local cache on a background thread. It drops and recreates all
 * tables, then inserts the HomeFragment's current gallery items, new arrivals, selected apps and
 * ranking apps one row at a time. A null list is skipped and leaves its table empty, and the lists
 * are read from the fragment's fields while the thread runs.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.cache.DatabaseHelper;

class AppListSaveThread extends Thread {

	final HomeFragment fragment;

	AppListSaveThread(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		DatabaseHelper db = DatabaseHelper.getInstance(fragment.context);
		db.dropAndInitAllTables();
		if (fragment.galleryItems != null) {
			for (int i = 0; i < fragment.galleryItems.size(); i++) {
				db.insertGalleryData(fragment.galleryItems.get(i));
			}
		}
		if (fragment.newArrivals != null) {
			for (int i = 0; i < fragment.newArrivals.size(); i++) {
				db.insertNewApp(fragment.newArrivals.get(i));
			}
		}
		if (fragment.selectedApplets != null) {
			for (int i = 0; i < fragment.selectedApplets.size(); i++) {
				db.insertBestApp(fragment.selectedApplets.get(i));
			}
		}
		if (fragment.rankingApplets != null) {
			for (int i = 0; i < fragment.rankingApplets.size(); i++) {
				db.insertTopApp(fragment.rankingApplets.get(i));
			}
		}
	}
}
