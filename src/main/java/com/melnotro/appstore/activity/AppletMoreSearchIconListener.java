/*
 * Click listener for the search icon on the more-applets screen. It holds its owning activity and
 * ignores every click.
 */
package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Consumes clicks without any action.
 */
class AppletMoreSearchIconListener implements View.OnClickListener {

	final AppletMoreActivity activity;

	AppletMoreSearchIconListener(final AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 什么也不做
	}
}
