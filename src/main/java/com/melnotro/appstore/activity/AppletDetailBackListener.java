/*
 * Closes the applet detail screen when its back control is clicked, by finishing the activity.
 */
package com.melnotro.appstore.activity;

import android.view.View;

/**
 * 返回 点击事件
 * 
 * 
 */
class AppletDetailBackListener implements View.OnClickListener {
	final AppletDetailActivity activity;

	AppletDetailBackListener(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
