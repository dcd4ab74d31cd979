package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.util.FileLogger;

/**
 * Opens the detail screen for the tapped applet. Passes its URL, id, star level, version and
 * package name under these string keys.
 */
class AppletMoreItemClickListener implements AdapterView.OnItemClickListener {

	final AppletMoreActivity activity;

	AppletMoreItemClickListener(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		FileLogger.verbose("AppletMoreActivity-initListView()-onItemClick()-position="
						+ position);
		// Uses position directly as the index into applets, so each list row must match its
		// applets index.
		Intent intent = new Intent(activity.context, AppletDetailActivity.class);
		intent.putExtra("apkurlkey",
						activity.applets.get(position).getUpgrade_url());
		intent.putExtra("appidkey",
						activity.applets.get(position).getApp_id());
		intent.putExtra("levelkey",
						activity.applets.get(position).getStar_level());
		intent.putExtra("versionkey",
						activity.applets.get(position).getVersion_no());
		intent.putExtra("packageNamekey",
						activity.applets.get(position).getPackage_name());
		
		activity.startActivity(intent);
	}
}
