package com.melnotro.appstore.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.download.DownloadThread;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

import java.io.File;

/**
 * Main action button on the detail screen. If the task is checked (installed), it offers an upgrade or
 * launches the app. Otherwise it installs an already downloaded APK or starts a download,
 * depending on the network state and the Wi-Fi-only setting.
 */
class AppletDetailDownloadListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailDownloadListener(AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Expects downloadTasks to hold an entry for apkUrl; a missing entry throws here.
		if (MyAppLication.downloadTasks.get(activity.apkUrl).isChecked()) {
			// 判断软件是否需要升级
			if (PackageUtils.isUpdateAvailable(activity.context,
					activity.packageName, activity.appVersion)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context).setTitle("升级");
				builder.setMessage("检测到该服务客户端需要升级，是否更新该服务客户端？");
				// The "确认" label sits on the negative button and "取消" on the positive one. The
				// listeners follow the labels, not the button roles.
				builder.setNegativeButton("确认", new UpgradeConfirmListener(this));
				builder.setPositiveButton("取消", new UpgradeCancelListener(this));
				builder.show();
			} else {
				PackageUtils.launchApp(activity.context, activity.packageName);
			}
		} else {
			// 判断文件是否存在
			String strFile = DownloadThread.getStorageDir()
					+ "/NfcAppStore/DownloadApk/"
					+ DownloadThread.getApkFileName(activity.apkUrl);
			File file = new File(strFile);
			Log.v("qwe123",
					file.exists()
							+ "---------"
							+ BaseActivity.prefs
									.getBoolean(activity.appId, true));
			// An existing file is installed unless the stored flag for appId is false. A missing
			// flag counts as true.
			if (file.exists()
					&& BaseActivity.prefs.getBoolean(activity.appId, true)) {
				PackageUtils.installApk(activity.context, strFile);
			} else {
				// 网络状态：0 无网络，1 WI-FI，2 移动数据
				if (MyAppLication.netStatus == 0) {
					activity.sendMessage(0, "请检查网络");
				} else {
					// Wi-Fi (1) starts at once. Mobile data (2) asks for confirmation, in
					// Wi-Fi-only mode here and otherwise below. Any other status does nothing.
					if (MyAppLication.onlyWifiDownload || MyAppLication.netStatus == 1) { // 只允许wifi下载模式
						if (MyAppLication.netStatus == 2) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity.context)
									.setTitle("提示");
							builder.setMessage("你正在使用移动数据下载，确定需要下载吗？");
							builder.setPositiveButton("确定",
									new WifiDownloadConfirmListener(this));
							builder.setNegativeButton("取消",
									new WifiDownloadCancelListener(this));
							builder.create().show();
						} else if (MyAppLication.netStatus == 1) {

							// 点击下载按钮后，下载按钮隐藏，暂停按钮显示并标记下载状态；开始下载当前任务
							activity.operButton.setVisibility(View.INVISIBLE);
							activity.pauseButton.setVisibility(View.VISIBLE);
							FileLogger.debug("AppletDetailActivity-WI-FI");
							// Marks the task as downloading and sets its label before
							// readyDownload, the same order the confirm listeners use.
							MyAppLication.downloadingStates.put(activity.apkUrl,
									true);
							MyAppLication.downloadTasks.get(activity.apkUrl).getButton()
									.setText("下载中");
							activity.readyDownload(activity.appId);
						}
					}
					// With Wi-Fi-only off, the mobile-data prompt is shown on mobile data only.
					if (!MyAppLication.onlyWifiDownload && MyAppLication.netStatus == 2) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity.context).setTitle("提示");
						builder.setMessage("你正在使用移动数据下载，确定需要下载吗？");
						builder.setPositiveButton("确定",
								new MobileDownloadConfirmListener(this));
						builder.setNegativeButton("取消",
								new MobileDownloadCancelListener(this));
						builder.create().show();
					}
				}
			}
		}
	}
}
