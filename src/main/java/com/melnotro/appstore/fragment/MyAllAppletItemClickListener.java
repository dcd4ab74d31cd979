package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

/**
 * Opens the detail screen for a row of MyAllAppletContainerFragment.
 */
class MyAllAppletItemClickListener implements AdapterView.OnItemClickListener
{
	final MyAllAppletContainerFragment fragment;
	
	MyAllAppletItemClickListener(MyAllAppletContainerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FileLogger.verbose("MyAllAppletContainerFragment-initListView()-onItemClick()-position="+position);
		Intent intent = new Intent(fragment.context, AppletDetailActivity.class);
		// position indexes applets, the same filtered list the adapter was given, so rows and data
		// line up.
		intent.putExtra("apkurlkey", fragment.applets.get(position).getUpgrade_url());
		intent.putExtra("appidkey", fragment.applets.get(position).getApp_id());
		intent.putExtra("levelkey", fragment.applets.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.applets.get(position).getVersion_no());
		intent.putExtra("packageNamekey", fragment.applets.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
