/*
 * Runnable that, when run, has the home fragment build its banner first and then its grid views.
 */
package com.melnotro.appstore.fragment;

/**
 * Builds the banner and the grids from the stored lists, on the UI thread.
 */
class HomeViewsInitRunnable implements Runnable {

	final HomeFragment fragment;

	HomeViewsInitRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.initBanner();
		fragment.initGridViews();
	}
}
