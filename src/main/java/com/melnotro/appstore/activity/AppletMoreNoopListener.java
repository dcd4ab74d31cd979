/*
 * A click listener for the applet list screen that ignores every click.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class AppletMoreNoopListener implements View.OnClickListener {

	final AppletMoreActivity activity;

	AppletMoreNoopListener(final AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 什么也不做
	}
}
