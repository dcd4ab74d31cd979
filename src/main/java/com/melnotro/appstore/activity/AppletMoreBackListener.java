/*
 * Leaves the applet list screen when its back view is clicked, by finishing AppletMoreActivity.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class AppletMoreBackListener implements View.OnClickListener {

	final AppletMoreActivity activity;

	AppletMoreBackListener(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
