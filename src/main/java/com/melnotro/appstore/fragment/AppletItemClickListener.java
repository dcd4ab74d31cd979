package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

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
		// pos is used directly as an index into applets, so list rows must map one-to-one to that
		// list. The extra keys must match what AppletDetailActivity reads.
		intent.putExtra("apkurlkey", fragment.applets.get(pos).getUpgrade_url());
		intent.putExtra("appidkey", fragment.applets.get(pos).getApp_id());
		intent.putExtra("levelkey", fragment.applets.get(pos).getStar_level());
		intent.putExtra("versionkey", fragment.applets.get(pos).getVersion_no());
		intent.putExtra("packageNamekey", fragment.applets.get(pos).getPackage_name());
		fragment.startActivity(intent);
	}
}
