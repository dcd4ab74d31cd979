/*
 * Runs when the list footer asks for more comments. It either reports that no more records exist
 * or advances startNum and requests the next page, and it always ends the footer refresh.
 */
package com.melnotro.appstore.activity;

/**
 * 加载更多
 * 
 * 
 */
class AppletDetailLoadMoreRunnable implements Runnable {
	final AppletDetailActivity activity;

	AppletDetailLoadMoreRunnable(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void run() {
		if (activity.commentCount != 0) {
			if (activity.comments != null && activity.comments.size() > 0) {
				// When the loaded count equals the server total, for example 20 of 20, no request
				// is made.
				if (activity.commentCount == activity.comments.size()) {
					activity.sendMessage(0, "亲，没有更多记录了！");
				} else {
					activity.startNum++;
					activity.bannerContainer.removeAllViews();
					activity.indicatorContainer.removeAllViews();
					activity.requestAppletDetail();
				}
			} else {
				activity.startNum++;
				activity.bannerContainer.removeAllViews();
				activity.indicatorContainer.removeAllViews();
				activity.requestAppletDetail();
			}
		}
		// This also runs when commentCount is 0, so the footer refresh is ended in every branch.
		activity.refreshView.onFooterRefreshComplete();
	}
}
