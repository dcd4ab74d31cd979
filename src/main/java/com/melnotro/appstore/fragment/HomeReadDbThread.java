package com.melnotro.appstore.fragment;

import com.melnotro.appstore.cache.DatabaseHelper;

/**
 * Replaces all four lists with the stored copies, then builds the banner and grids from them in
 * that order on the UI thread.
 */
class HomeReadDbThread extends Thread {

	final HomeFragment fragment;
	HomeReadDbThread(final HomeFragment fragment){
		super();
		this.fragment=fragment;
	}
	@Override
	public void run() {
		final DatabaseHelper dbHelper=DatabaseHelper.getInstance(fragment.context);
		fragment.galleryItems=dbHelper.getGalleryList();
		fragment.newArrivals=dbHelper.getNewAppList();
		fragment.selectedApplets=dbHelper.getBestAppList();
		fragment.rankingApplets=dbHelper.getTopAppList();
		fragment.mainActivity.runOnUiThread(new HomeViewsInitRunnable(fragment));
	}
}
