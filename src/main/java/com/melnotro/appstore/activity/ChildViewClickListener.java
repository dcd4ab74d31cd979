/*
 * Logs the id of the child view it was built with, to the file log and to logcat, on each click;
 * it changes no state.
 */
package com.melnotro.appstore.activity;

import android.util.Log;
import android.view.View;

import com.melnotro.appstore.util.FileLogger;

class ChildViewClickListener implements View.OnClickListener {

	final AppletDetailActivity activity;
	final View child;

	ChildViewClickListener(AppletDetailActivity activity, final View child) {
		this.activity = activity;
		this.child = child;
	}

	@Override
	public void onClick(View v) {
		FileLogger.verbose("AppletDetailActivity-child.getId()=" + child.getId());
		Log.v("123", "child.getId()=" + child.getId());
	}
}
