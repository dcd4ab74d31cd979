/*
 * Opens the detail screen for a tapped row of the applet list. The row's Applet is read from the
 * adapter, and five of its fields are passed as extras to AppletDetailActivity.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.entity.Applet;

class AppletMoreItemClickListener implements AdapterView.OnItemClickListener {

	final AppletMoreActivity activity;

	AppletMoreItemClickListener(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		FileLogger.verbose("AppletMoreActivity-initListView()-onItemClick()-position="
						+ position);
		// The applet is the adapter's row, so a tap while the list reloads opens the row shown.
		Intent intent = new Intent(activity.context, AppletDetailActivity.class);
		// The cast needs the list's adapter to hold Applet items; the extra keys below are the
		// names the receiving screen has to use to read these values.
		Applet applet = (Applet) parent.getItemAtPosition(position);
		intent.putExtra("apkurlkey",
						applet.getUpgrade_url());
		intent.putExtra("appidkey",
						applet.getApp_id());
		intent.putExtra("levelkey",
						applet.getStar_level());
		intent.putExtra("versionkey",
						applet.getVersion_no());
		intent.putExtra("packageNamekey",
						applet.getPackage_name());
		
		activity.startActivity(intent);
	}
}
