/*
 * Opens AppletDetailActivity for a tapped row of MyAllAppletContainerFragment's list, passing five
 * fields of that applet as intent extras.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.entity.Applet;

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
		// The Applet cast below requires the list's adapter to return Applet objects from getItem.
		Intent intent = new Intent(fragment.context, AppletDetailActivity.class);
		// The applet is the adapter's row, so a tap while the list reloads opens the row shown.
		Applet applet = (Applet) parent.getItemAtPosition(position);
		// These are the same five keys that the other detail-opening listeners in this package
		// use.
		intent.putExtra("apkurlkey", applet.getUpgrade_url());
		intent.putExtra("appidkey", applet.getApp_id());
		intent.putExtra("levelkey", applet.getStar_level());
		intent.putExtra("versionkey", applet.getVersion_no());
		intent.putExtra("packageNamekey", applet.getPackage_name());
		fragment.startActivity(intent);
	}
}
