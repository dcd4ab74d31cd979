/*
 * Reacts to a row's operation button using the DownloadInfo that AppListAdapter.getView stored for
 * the row's upgrade URL. An unchecked entry means the app is not installed: a kept APK is
 * installed, otherwise a download starts directly on Wi-Fi or after a mobile-data prompt. A
 * checked entry offers an upgrade when a newer version exists and otherwise launches the app.
 * Starting a download marks downloadingStates, relabels the button and calls the activity's
 * readyDownload with the app id.
 */
package com.melnotro.appstore.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.activity.BaseActivity;
import com.melnotro.appstore.download.DownloadThread;
import com.melnotro.appstore.util.PackageUtils;

import java.io.File;

class DownloadClickListener implements View.OnClickListener{
	
	final AppListAdapter adapter;
	
	final int position;
	
	final AppViewHolder holder;
	
	DownloadClickListener(AppListAdapter adapter, int position, AppViewHolder holder){
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The lookup is dereferenced directly, so getView must have bound this row first.
		if(!MyAppLication.downloadTasks.get(adapter.applets.get(position).getUpgrade_url()).isChecked()){
			String filename = DownloadThread.getStorageDir() + "/NfcAppStore/DownloadApk/" + DownloadThread.getApkFileName(adapter.applets.get(position).getUpgrade_url());

			File file = new File(filename);
			// Installs only if a preference keyed by app id is true, defaulting to true when
			// absent; false falls through to downloading again.
			if(file.exists() && BaseActivity.prefs.getBoolean(adapter.applets.get(position).getApp_id(), true))
			{
				PackageUtils.installApk(adapter.context, filename);
			}else{
				//网络状态 0:未联网 1:WIFI 2:移动数据
				if(MyAppLication.netStatus == 0){
					adapter.activity.sendMessage(0, "请检查网络");
					return;
				}
				
				// Wi-Fi (1) starts at once; mobile data (2) asks first, in either mode
				if(MyAppLication.onlyWifiDownload || MyAppLication.netStatus == 1){
		       		// Mobile data reaches here only with onlyWifiDownload set; the prompt hands
		       		// the start to MobileDownloadConfirmListener.
		       		if(MyAppLication.netStatus == 2){
		       			
		    			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		       			builder.setTitle("提示");
		       			builder.setMessage("你正在使用移动数据下载，确定需要下载吗？");
		       			builder.setPositiveButton("确定", new MobileDownloadConfirmListener(this));
		       			builder.setNegativeButton("取消",  new CancelDownloadListener(this));
		       			builder.create().show();
		       			return;
		       		}else if(MyAppLication.netStatus == 1){
		       			holder.operationButton.setVisibility(View.INVISIBLE);
		       			holder.pauseButton.setVisibility(View.VISIBLE);
		       			MyAppLication.downloadingStates.put(adapter.applets.get(position).getUpgrade_url(), true);
		       			MyAppLication.downloadTasks.get(adapter.applets.get(position).getUpgrade_url()).getButton().setText("下载中");
		       			adapter.activity.readyDownload(adapter.applets.get(position).getApp_id());
		       		}
		       		 
		       	 }
				
				// Covers mobile data with onlyWifiDownload off; a netStatus outside 0 to 2 matches
				// no branch, so the click does nothing.
				if(!MyAppLication.onlyWifiDownload && MyAppLication.netStatus == 2){
		      			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		      			builder.setTitle("提示");
		      			builder.setMessage("你正在使用移动数据下载，确定需要下载吗？");
		      			builder.setPositiveButton("确定", new NonWifiDownloadConfirmListener(this));
		      			builder.setNegativeButton("取消",  new CancelNonWifiDownloadListener(this));
		      			builder.create().show();
		      		}
			}
			
		}
		else {
			boolean isUpdateAvailable = PackageUtils.isUpdateAvailable(adapter.context,  adapter.applets.get(position)
							.getPackage_name(), adapter.applets.get(position).getVersion_no());
			if(isUpdateAvailable){
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
				builder.setTitle("升级");
				builder.setMessage("检测到该服务客户端需要升级，是否更新该服务客户端？");
      			// Confirm sits on the negative button and cancel on the positive one.
      			builder.setNegativeButton("确认", new UpgradeConfirmListener(this));
      			builder.setPositiveButton("取消",  new CancelUpgradeListener(this));
      			builder.create().show();
			}else {
			PackageUtils.launchApp(adapter.context,  adapter.applets.get(position)
					.getPackage_name());
			}
		}
		
	}
	
}
