/*
 * Splash screen that prepares app-wide state before the main screen. onCreate sets up the log and
 * cache directories, then records the network flag, the Wi-Fi-only setting and device and SIM
 * details in MyAppLication's static fields. With the network flag set it sends an update-check
 * request; otherwise it checks the local database for cached gallery items and posts a delayed
 * message to WelcomeHandler. The static fields set here are read later, e.g. the Wi-Fi-only flag
 * by the download listeners and the IMEI and version by checkUpdate.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.cache.DatabaseHelper;
import com.melnotro.appstore.cache.disk.CacheStorage;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.entity.GalleryItem;
import com.melnotro.appstore.msgbean.CheckUpdateReqBean;
import com.melnotro.appstore.msgbean.CheckUpdateResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;
import com.melnotro.appstore.util.PrefsHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

	/**
	 * Receives the delayed messages 1 and 2 from onCreate; what each leads to is decided in
	 * WelcomeHandler.
	 */
	Handler welcomeHandler = new WelcomeHandler(this);
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		FileLogger.verbose("WelcomeActivity-onCreate()"); // log

		// 准备外置存储器日志文件
		FileLogger.prepareStorage(FileLogger.logFilePath);
		// 准备外置存储器图片文件夹
		CacheStorage.setImageDir(CacheStorage.rootDirName
				+ "cache_images" + File.separator);
		// 准备外置存储器应用程序文件夹
		CacheStorage.setFilesDir(CacheStorage.rootDirName
				+ "cache_files" + File.separator);

		context = this;

		// 获取当前网络状态并更新应用程序网络状态变量
		MyAppLication.isWifiConnected = PackageUtils.isNetworkAvailable(this);

		// 检查应用程序首次启动标志并初始化其他数据
		PrefsHelper prefsHelper = PrefsHelper.getInstance();
		// When the marker reads false, it is written as true and Wi-Fi-only is stored as on; once
		// the marker is true, the stored Wi-Fi-only choice is left alone.
		if (!prefsHelper.getBoolean(getApplicationContext(),
								      MyAppLication.appStoreTag,
								      MyAppLication.notFirstLoginKey)) {
			prefsHelper.putBoolean(getApplicationContext(),
								      MyAppLication.appStoreTag,
								          MyAppLication.notFirstLoginKey, true);
			prefsHelper.putBoolean(getApplicationContext(),
								      MyAppLication.appStoreTag,
								          MyAppLication.onlyWifiDownloadKey, true);
		}
		// 应用程序是否仅支持wifi下载
		MyAppLication.onlyWifiDownload = prefsHelper.getBoolean(getApplicationContext(),
				    							MyAppLication.appStoreTag, MyAppLication.onlyWifiDownloadKey);
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sIsOnlyWifiDownLoad="
						+ MyAppLication.onlyWifiDownload);
		
		MyAppLication.appVersion = PackageUtils.getAppVersionName(this);
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM serial and subscriber id fall back to an empty string when null; the device id
		// is stored as returned.
		MyAppLication.simSerial = tm.getSimSerialNumber() == null ? "" : tm.getSimSerialNumber();
		MyAppLication.imei = tm.getDeviceId();
		MyAppLication.imsi = tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
		MyAppLication.phoneModel = android.os.Build.MODEL;
		MyAppLication.systemVersion = android.os.Build.VERSION.RELEASE;
		MyAppLication.sdkVersion = android.os.Build.VERSION.SDK;
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sVersion="
										+ MyAppLication.appVersion); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sICCID="
										+ MyAppLication.simSerial); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sIMEI="
										+ MyAppLication.imei); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sIMSI="
										+ MyAppLication.imsi); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sPhoneModel="
										+ MyAppLication.phoneModel); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sSystemVersion="
										+ MyAppLication.systemVersion); // log
		FileLogger.verbose("WelcomeActivity-onCreate()-MyAppLication.sSDKVersion="
										+ MyAppLication.sdkVersion); // log

		// The update check sends the IMEI and version set above, so it has to run after them.
		if (MyAppLication.isWifiConnected) {
			checkUpdate(); // 发送更新校验请求
		} else {
			FileLogger.verbose("WelcomeActivity-onCreate()-seach db");
			// 启动检测数据库里是否有数据
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			// With cached gallery items, message 1 follows after 1000 ms; with none, a network
			// notice is shown and message 2 follows after 1000 ms.
			ArrayList<GalleryItem> items = helper.getGalleryList();
			if (items != null && items.size() > 0) {
				welcomeHandler.sendEmptyMessageDelayed(1,
						1000);
			} else {
				sendMessage(0, "请检查网络");
				welcomeHandler.sendEmptyMessageDelayed(
						2,
						1000);
			}
		}
	}

	private void checkUpdate() {
		FileLogger.verbose("WelcomeActivity-doCheckUpdate()");
		RequestExecutor executor = RequestManager.getInstance();
		
		CheckUpdateReqBean cub = new CheckUpdateReqBean();
		cub.setImei(MyAppLication.imei);
		cub.setAction_id("301");
		cub.setVersion_code(MyAppLication.appVersion);
		
		Gson gson = new Gson(); // google gson框架
		String body = gson.toJson(cub);
		
		// prepare sets up the request with CheckUpdateResBean as the expected response type, and
		// execute sends it with UpdateCheckCallback receiving the result.
		executor.prepare(ApiConstants.checkUpdateUrl, body, CheckUpdateResBean.class, null);
		executor.execute(new UpdateCheckCallback(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FileLogger.verbose("WelcomeActivity-onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A pending move on to MainActivity is dropped with the splash.
			welcomeHandler.removeCallbacksAndMessages(null);
			this.finish();
			// Returning true consumes the back press so the default handling does not also run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
