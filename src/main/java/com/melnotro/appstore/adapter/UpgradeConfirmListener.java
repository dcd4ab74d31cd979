/*
 * Confirms an upgrade from the dialog built in DownloadClickListener and starts the download after
 * a network check; unlike the download path, with onlyWifiDownload set, mobile data is refused
 * with a message instead of prompted.
 */
package com.melnotro.appstore.adapter;

import android.content.DialogInterface;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.FileLogger;

class UpgradeConfirmListener implements DialogInterface.OnClickListener{
	final DownloadClickListener owner;
	
	UpgradeConfirmListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		//网络状态 0:未联网 1:WIFI 2:移动数据
		if(MyAppLication.netStatus == 0){
			owner.adapter.activity.sendMessage(0, "请检查网络");
			return;
		}else if(MyAppLication.onlyWifiDownload){
   		if(MyAppLication.netStatus == 2){
   			owner.adapter.activity.sendMessage(0, "请求下载失败，当前网络非WI-FI模式");
   			return;
   		}else if(MyAppLication.netStatus == 1){
   			FileLogger.debug("AboutActivity-WI-FI");
   		}
   	 	}
		// Only the label changes; the operation and pause buttons keep their visibility, unlike
		// the other start paths.
		MyAppLication.downloadingStates.put(owner.adapter.applets.get(owner.position).getUpgrade_url(), true);
		MyAppLication.downloadTasks.get(owner.adapter.applets.get(owner.position).getUpgrade_url()).getButton().setText("下载中");
		owner.adapter.activity.readyDownload(owner.adapter.applets.get(owner.position).getApp_id());
	}
	
}
