/*
 * Finishes the applet detail activity on click, which is the same action the back listener takes.
 */
package com.melnotro.appstore.activity;

import android.view.View;

/**
 * 关闭当前界面
 * 
 * 
 */
class AppletDetailCloseListener implements View.OnClickListener {
	final AppletDetailActivity activity;

	AppletDetailCloseListener(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
