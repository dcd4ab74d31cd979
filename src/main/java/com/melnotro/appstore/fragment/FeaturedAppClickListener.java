/*
 * Opens AppletDetailActivity for the tapped cell of the selected-apps grid, passing that app's
 * upgrade URL, id, star level, version and package name as extras.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

class FeaturedAppClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	FeaturedAppClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		FileLogger.verbose("MainFragment-gridview_jingxuan-position=" + position);
		Intent intent = new Intent(fragment.getActivity(), AppletDetailActivity.class);
		// position indexes fragment.selectedApplets directly, so the grid must list those items in
		// the same order; the list is read again on every tap.
		intent.putExtra("apkurlkey", fragment.selectedApplets.get(position).getUpgrade_url());
		intent.putExtra("appidkey", fragment.selectedApplets.get(position).getApp_id());
		intent.putExtra("levelkey", fragment.selectedApplets.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.selectedApplets.get(position).getVersion_no());
		intent.putExtra("packageNamekey", fragment.selectedApplets.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
