/*
 * Click listener for the detail screen's search icon. It keeps its owning activity and leaves
 * every click without effect.
 */
package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Consumes clicks without any action.
 */
class AppletDetailSearchIconListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailSearchIconListener(final AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 什么也不做
	}
}
