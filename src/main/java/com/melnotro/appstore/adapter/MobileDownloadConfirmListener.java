/*
 * Confirms a mobile-data download when onlyWifiDownload is set, repeating the Wi-Fi start in
 * DownloadClickListener: pause button shown, downloadingStates set for the upgrade URL, shared
 * DownloadInfo button relabelled 下载中 (downloading), readyDownload called with the app id.
 */
package com.melnotro.appstore.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.melnotro.appstore.MyAppLication;

class MobileDownloadConfirmListener implements DialogInterface.OnClickListener{
	final DownloadClickListener owner;
	
	MobileDownloadConfirmListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.holder.operationButton.setVisibility(View.INVISIBLE);
		owner.holder.pauseButton.setVisibility(View.VISIBLE);
		MyAppLication.downloadingStates.put(owner.adapter.applets.get(owner.position).getUpgrade_url(), true);
		MyAppLication.downloadTasks.get(owner.adapter.applets.get(owner.position).getUpgrade_url()).getButton().setText("下载中");
		owner.adapter.activity.readyDownload(owner.adapter.applets.get(owner.position).getApp_id());
	}

}
