/*
 * Click listener that keeps its owning detail activity and, on every click, has that activity show
 * its comment dialog.
 */
package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Shows the detail screen's comment dialog on click.
 */
class AppletDetailCommentDialogListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailCommentDialogListener(AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showDialog();
	}
}
