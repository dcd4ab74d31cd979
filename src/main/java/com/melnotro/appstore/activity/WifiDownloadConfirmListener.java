/*
 * Lets a download proceed over mobile data despite Wi-Fi-only mode: it marks the APK URL as
 * downloading, labels its task button and starts the download, leaving the detail screen's buttons
 * as they were.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

import com.melnotro.appstore.MyAppLication;

class WifiDownloadConfirmListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	WifiDownloadConfirmListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// 标记下载状态并开始下载当前任务
		MyAppLication.downloadingStates.put(downloadListener.activity.apkUrl,
				true);
		MyAppLication.downloadTasks.get(downloadListener.activity.apkUrl).getButton()
				.setText("下载中");
		downloadListener.activity.readyDownload(downloadListener.activity.appId);
	}
}
