package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.entity.Applet;

class AppletItemClickListener implements AdapterView.OnItemClickListener{

	final HotAppletFragment fragment;

	AppletItemClickListener(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView,View view,int pos,long id) {
		FileLogger.verbose("AppStoreFragment-initListView()-onItemClick()-position="+pos);
		Intent intent = new Intent(fragment.getActivity(), AppletDetailActivity.class);
		// The applet is the adapter's row, so a tap while the list reloads opens the row shown.
		// The extra keys must match what AppletDetailActivity reads.
		Applet applet = (Applet) adapterView.getItemAtPosition(pos);
		intent.putExtra("apkurlkey", applet.getUpgrade_url());
		intent.putExtra("appidkey", applet.getApp_id());
		intent.putExtra("levelkey", applet.getStar_level());
		intent.putExtra("versionkey", applet.getVersion_no());
		intent.putExtra("packageNamekey", applet.getPackage_name());
		fragment.startActivity(intent);
	}
}
