/*
 * Reloads the list from page 1 for the header refresh, then ends it.
 */
package com.melnotro.appstore.activity;

class AppletMoreRefreshTask implements Runnable {

	final AppletMoreActivity activity;

	AppletMoreRefreshTask(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 刷新需要触发请求
		activity.startNum = 1;
		// With the list null, the response callback starts a new list rather than appending.
		activity.applets = null;
		activity.requestApplets();
		activity.refreshView.onHeaderRefreshComplete();
	}
}
