/*
 * After a comment is submitted, it shows a success message and reloads the detail from page 1. It
 * first clears the comment list and the banner and indicator views.
 */
package com.melnotro.appstore.activity;

import com.melnotro.appstore.diyview.PinglunSuccessListener;

/**
 * 提交评论 回调
 * 
 * 
 */
class AppletDetailCommentSubmitListener implements PinglunSuccessListener {
	final AppletDetailActivity activity;

	AppletDetailCommentSubmitListener(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void onSuccess() {
		activity.sendMessage(0, "提交评论成功");
		activity.startNum = 1;
		// A null list makes the parse callback start a new list instead of appending to the old
		// one.
		activity.comments = null;
		activity.bannerContainer.removeAllViews();
		activity.indicatorContainer.removeAllViews();
		activity.requestAppletDetail();
	}

}
