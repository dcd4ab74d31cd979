/*
 * Starts an upgrade download after the user confirms the upgrade prompt, checking the network
 * first.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.FileLogger;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	UpgradeConfirmListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

		// No network shows a notice, and Wi-Fi-only on mobile data (2) refuses with a notice.
		// Every other case, including mobile data with Wi-Fi-only off, starts the download at once
		// without the mobile-data prompt.
		if (MyAppLication.netStatus == 0) {
			downloadListener.activity.sendMessage(0, "请检查网络");
		} else {
			if (MyAppLication.onlyWifiDownload) { // 只允许wifi下载模式
				if (MyAppLication.netStatus == 2) {
					downloadListener.activity.sendMessage(0, "请求下载失败，当前网络非WI-FI模式");
					return;
				} else if (MyAppLication.netStatus == 1) {
					FileLogger.debug("AppletDetailActivity-WI-FI");
				}
			}
			// 开始下载当前任务
			MyAppLication.downloadingStates.put(downloadListener.activity.apkUrl,
					true);
			// Needs an entry for the APK URL in downloadTasks.
			MyAppLication.downloadTasks.get(downloadListener.activity.apkUrl).getButton()
					.setText("下载中");
			downloadListener.activity.readyDownload(downloadListener.activity.appId);
		}
	}
}
