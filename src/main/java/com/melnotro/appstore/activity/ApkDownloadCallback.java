/*
 * Receives the events of one APK download started by BaseActivity.downloadApk and mirrors them on
 * the progress bar and status text that MyAppLication.downloadTasks holds for taskKey. Progress
 * reports show and fill those views. An error or a success hides them and drops taskKey from
 * downloadingStates. A success also flags appId as downloaded in the shared preferences and passes
 * the file path to PackageUtils.installApk.
 */
package com.melnotro.appstore.activity;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.PackageUtils;

import java.io.File;

class ApkDownloadCallback extends com.a.a.c.a.d<File> {
	final BaseActivity owner;
	/**
	 * Key into downloadTasks and downloadingStates; BaseActivity passes the download URL here,
	 * while downloadRequests is keyed by appId instead.
	 */
	final String taskKey;
	final String appId;

	ApkDownloadCallback(BaseActivity activity, String key, String id) {
		owner = activity;
		taskKey = key;
		appId = id;
	}

	@Override
	public void a() {// 下载之前调用
	}

	@Override
	public void a(com.a.a.b.b_2 e, String msg) {// 下载出错调用
		Log.v("qweas", "" + msg);
		// The task is no longer downloading: its progress views go, as after a finished download.
		MyAppLication.downloadTasks.get(taskKey).getProgressBar().setVisibility(View.INVISIBLE);
		MyAppLication.downloadTasks.get(taskKey).getStatusText().setVisibility(View.INVISIBLE);
		MyAppLication.downloadingStates.remove(taskKey);
	}

	@Override
	public void a(com.a.a.c.h<File> info) {// 下载成功时调用
		// Sets appId to true; readyDownload set it to false before the request, so true marks an
		// APK that finished downloading.
		owner.prefsEditor.putBoolean(appId, true);
		owner.prefsEditor.commit();
		Log.v("down", "downloaded:" + info.a.getPath());
		ProgressBar progressBar = MyAppLication.downloadTasks.get(taskKey).getProgressBar();
		TextView tv = MyAppLication.downloadTasks.get(taskKey).getStatusText();
		progressBar.setVisibility(View.INVISIBLE);
		tv.setVisibility(View.INVISIBLE);
		PackageUtils.installApk(BaseActivity.appContext, info.a.getPath());
		if (MyAppLication.downloadingStates != null) {
			MyAppLication.downloadingStates.remove(taskKey);
		}
	}

	@Override
	public void a(long total, long pos, boolean isUploading) {
		// 下载时回调
		Log.v("down", "" + pos + "/" + total);
		ProgressBar progressBar = MyAppLication.downloadTasks.get(taskKey).getProgressBar();
		TextView tv = MyAppLication.downloadTasks.get(taskKey).getStatusText();
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setMax((int) total);
		progressBar.setProgress((int) pos);
		tv.setVisibility(View.VISIBLE);
		// The long division by 1024 runs first and the double division second: pos 5,242,880 gives
		// 5120, then 5.12, shown as "5.12M".
		Double downloadedMb = pos / 1024 / 1000d;
		Double totalMb = total / 1024 / 1000d;
		tv.setText(downloadedMb + "M/" + totalMb + "M");
	}
}
