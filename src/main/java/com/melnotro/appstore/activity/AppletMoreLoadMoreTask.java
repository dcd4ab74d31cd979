/*
 * Loads the next page for the list footer unless every item is already loaded, then ends the
 * footer refresh.
 */
package com.melnotro.appstore.activity;

class AppletMoreLoadMoreTask implements Runnable {

	final AppletMoreActivity activity;

	AppletMoreLoadMoreTask(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.totalCount != 0) {
			// E.g. 20 of 25 loaded requests page startNum+1; 25 of 25 just shows a notice;
			// totalCount 0 requests nothing.
			if (activity.applets != null && activity.applets.size() > 0
					&& activity.totalCount == activity.applets.size()) {
				activity.sendMessage(0, "亲，没有更多记录了！");
			} else {
				// 加载更多
				activity.startNum++;
				activity.requestApplets();
			}
		}
		activity.refreshView.onFooterRefreshComplete();
	}
}
