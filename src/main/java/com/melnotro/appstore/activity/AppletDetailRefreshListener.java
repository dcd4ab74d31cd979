package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Shows the detail screen's dialog on click.
 */
class AppletDetailRefreshListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailRefreshListener(AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showDialog();
	}
}
