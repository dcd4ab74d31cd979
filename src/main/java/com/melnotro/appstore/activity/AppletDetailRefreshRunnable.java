/*
 * Handles a pull-down refresh. It resets paging to page 1, drops the loaded comments, clears the
 * banner and indicator views, requests the detail again and ends the header refresh.
 */
package com.melnotro.appstore.activity;

/**
 * 刷新列表
 * 
 */
class AppletDetailRefreshRunnable implements Runnable {
	final AppletDetailActivity activity;

	AppletDetailRefreshRunnable(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void run() {
		activity.startNum = 1;
		activity.comments = null;
		activity.bannerContainer.removeAllViews();
		activity.indicatorContainer.removeAllViews();
		activity.requestAppletDetail();
		activity.refreshView.onHeaderRefreshComplete();
	}
}
