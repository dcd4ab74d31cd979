/*
 * Logs the position of a tapped row in the applet detail list and takes no other action.
 */
package com.melnotro.appstore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.util.FileLogger;

/**
 * 列表 点击事件
 * 
 * 
 */
class AppletDetailItemClickListener implements AdapterView.OnItemClickListener {
	final AppletDetailActivity activity;

	AppletDetailItemClickListener(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The logged value is position minus one, so a tap at position 3 is logged as 2.
		FileLogger.verbose("AppletDetailActivity-position=" + (position - 1));
	}
}
