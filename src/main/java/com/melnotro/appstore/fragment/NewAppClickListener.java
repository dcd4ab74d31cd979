/*
 * Opens AppletDetailActivity for the tapped cell of the new-arrivals grid, passing that app's
 * upgrade URL, id, star level, version and package name as extras.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

class NewAppClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	NewAppClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		FileLogger.verbose("MainFragment-gridview_xinpin-position=" + position);
		Intent intent = new Intent(fragment.getActivity(), AppletDetailActivity.class);
		// position indexes fragment.newArrivals directly, so the grid must list them in the same
		// order; an out-of-range position throws.
		intent.putExtra("apkurlkey", fragment.newArrivals.get(position).getUpgrade_url());
		intent.putExtra("appidkey", fragment.newArrivals.get(position).getApp_id());
		intent.putExtra("levelkey", fragment.newArrivals.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.newArrivals.get(position).getVersion_no());
		intent.putExtra("packageNamekey", fragment.newArrivals.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
