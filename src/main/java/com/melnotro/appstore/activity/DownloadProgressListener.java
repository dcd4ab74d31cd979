/*
 * Turns DownloadThread messages into the update dialog held in BaseActivity.upgradeDialog. A what
 * of 0 opens the dialog, 1 shows the percentage from arg1 and 3 reports failure. A what of 2
 * closes the dialog, opens the package installer on the file path in obj and calls onTerminate on
 * MyAppLication.
 */
package com.melnotro.appstore.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.download2.DownloadListener;

class DownloadProgressListener implements DownloadListener {
	final BaseActivity activity;

	DownloadProgressListener(BaseActivity owner) {
		activity = owner;
	}

	@Override
	public void onMessage(Message msg) {
		int what = msg.what;
		int progress = msg.arg1;
		if (what == 0) {
			activity.upgradeDialog = ProgressDialog.show(activity, null, "开始下载");
			activity.upgradeDialog.setCancelable(false);
			activity.upgradeDialog.show();
		} else if (what == 1) {
			// Progress or failure messages that arrive with no dialog open are dropped; an arg1 of
			// 42 would show 正在下载42%.
			if (activity.upgradeDialog != null) {
				activity.upgradeDialog.setMessage("正在下载" + progress + "%");
			}
		} else if (what == 3) {
			if (activity.upgradeDialog != null) {
				// The dialog becomes cancelable only on failure, so the user can close it.
				activity.upgradeDialog.setCancelable(true);
				activity.upgradeDialog.setMessage("下载失败，请重试");
			}
		} else if (what == 2) {
			if (activity.upgradeDialog != null) {
				activity.upgradeDialog.dismiss();
				activity.upgradeDialog = null;
			}
			String path = (String) msg.obj;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + path.toString()), "application/vnd.android.package-archive");
			activity.startActivity(intent);
			MyAppLication myApp = (MyAppLication) activity.getApplication();
			myApp.onTerminate();
		}
	}

}
