/*
 * Confirms downloading over mobile data when Wi-Fi-only is off: marks the detail screen's APK URL
 * as downloading, labels its task button, then starts the download by applet id.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

import com.melnotro.appstore.MyAppLication;

class MobileDownloadConfirmListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	MobileDownloadConfirmListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 标记下载状态并开始下载当前任务
		MyAppLication.downloadingStates.put(downloadListener.activity.apkUrl,
				true);
		// The URL must already have an entry in downloadTasks, or get returns null here.
		MyAppLication.downloadTasks.get(downloadListener.activity.apkUrl).getButton()
				.setText("下载中");
		downloadListener.activity.readyDownload(downloadListener.activity.appId);
	}
}
