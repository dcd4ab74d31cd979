package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

/**
 * Opens the detail screen for a row of MyAppletContainerFragment.
 */
class MyAppletItemClickListener implements AdapterView.OnItemClickListener
{
	final MyAppletContainerFragment fragment;
	
	MyAppletItemClickListener(MyAppletContainerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FileLogger.verbose("MyAppletContainerFragment-initListView()-onItemClick()-position="+position);
		Intent intent = new Intent(fragment.context, AppletDetailActivity.class);
		// position indexes myApplets, the installed subset the adapter was given, so rows and data
		// line up.
		intent.putExtra("apkurlkey", fragment.myApplets.get(position).getUpgrade_url());
		intent.putExtra("appidkey", fragment.myApplets.get(position).getApp_id());
		intent.putExtra("levelkey", fragment.myApplets.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.myApplets.get(position).getVersion_no());
		intent.putExtra("packageNamekey", fragment.myApplets.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
