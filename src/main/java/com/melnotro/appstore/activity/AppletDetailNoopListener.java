/*
 * A click listener for the detail screen that ignores every click; the activity reference is only
 * stored.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class AppletDetailNoopListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailNoopListener(final AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 什么也不做
	}
}
