package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

 class AppletTypeItemClickListener implements AdapterView.OnItemClickListener {
	final AppletTypeFragment fragment;

	AppletTypeItemClickListener(final AppletTypeFragment appletTypeFragment){
		super();
		this.fragment = appletTypeFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		FileLogger.verbose("AppletTypeFragment-initListView()-onItemClick()-position="+position);
		// The ranking and home screens send the same five extra keys, so renaming one means
		// changing all of them.
		Intent intent = new Intent(fragment.context,AppletDetailActivity.class);
		// position indexes applets directly, so the adapter must show applets in the same order.
		intent.putExtra("apkurlkey", fragment.applets.get(position).getUpgrade_url());
		intent.putExtra("appidkey",fragment.applets.get(position).getApp_id());
		intent.putExtra("levelkey",fragment.applets.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.applets.get(position).getVersion_no());
		intent.putExtra("packageNamekey",fragment.applets.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
