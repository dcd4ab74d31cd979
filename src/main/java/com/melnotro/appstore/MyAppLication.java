/*
 * Holds process-wide state in static fields: device identifiers, the network type read at startup,
 * the Wi-Fi-only download flag, and maps keyed by upgrade URL that the app list adapter and its
 * listeners share to track each row's download. onCreate creates the database tables, resets the
 * activity list and reads the network once, and nothing in this class refreshes netStatus
 * afterwards. Activities registered through addActivity are finished by exitApp, which then ends
 * the process. loadDeviceInfo must be called separately.
 */
package com.melnotro.appstore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.a.a.c.c;
import com.melnotro.appstore.cache.DatabaseHelper;
import com.melnotro.appstore.download.DownloadInfo;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:应用程序上下文信息
 */

public class MyAppLication extends Application
{
	public static String userInfo = new String();
	public static boolean isActive = true;
	public static String appVersion;			//应用版本号
	public static String simSerial;			//sim卡ICCID
	public static String imei;				//IMEI
	public static String imsi;				//IMSI
	public static String phoneModel;					//手机型号
	public static String systemVersion;				//Android系统版本
	public static String sdkVersion;					//Android SDK版本
	public static int netStatus;					//当前联网状态 0:未联网 1:WIFI 2:移动数据
	/**
	 * Set in onCreate from PackageUtils.isNetworkAvailable, independently of netStatus.
	 */
	public static boolean isWifiConnected;
	
	public static String appStoreTag = "com.melnotro.appstore.NfcAppStore";
	public static String onlyWifiDownloadKey = "isOnlyWifiDownLoadKey";
	public static String notFirstLoginKey = "isNotFirstLoginNative";
	/**
	 * Defaults to false and nothing here sets it; the download and upgrade listeners branch on it
	 * together with netStatus.
	 */
	public static boolean onlyWifiDownload;
	
	/**
	 * Keyed by upgrade URL; AppListAdapter.getView stores a fresh entry on every bind, replacing
	 * the old one, and the click listeners read it back without a null check.
	 */
	public static Map<String, DownloadInfo> downloadTasks = new HashMap<String, DownloadInfo>();
	/**
	 * Maps an upgrade URL to true once a download is started from the list; getView switches a row
	 * to its in-progress look only when the value is true.
	 */
	public static Map<String, Boolean> downloadingStates = new HashMap<String, Boolean>();
	
	public static Map<String, c> downloadRequests = new HashMap<String, c>();
	
	/**
	 * Null after exitApp; addActivity recreates it on demand.
	 */
	private List<Activity>activities;  
 
    //添加Activity到容器中  
    public void addActivity(Activity activity){  
        if(activities == null){
        	activities = new ArrayList<Activity>();
        }
        activities.add(activity);  
    }  
    
    //关闭所有Activity并退出程序
    public void exitApp(){   
    	if(activities != null){
    		for(int i = 0; i < activities.size(); i++){
        		activities.get(i).finish();
        	}
    	    activities.clear();  
    	    activities = null;
    	}  	
        // Ends the process even when no activities were registered.
        System.exit(0);  
    }  
    
    //获取版本及设备信息
    public void loadDeviceInfo()
    {
    	// Runs only while imei is null or empty, so later calls do nothing; if getDeviceId returns
    	// null the whole block repeats on the next call.
    	if(imei == null || "".equals(imei))
    	{
    		FileLogger.verbose("MyAppLication-getUserInfo()");
        	appVersion = PackageUtils.getAppVersionName(MyAppLication.this);
    		TelephonyManager tm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
    		// SIM serial and IMSI are mapped from null to an empty string, while imei keeps
    		// whatever getDeviceId returns.
    		simSerial = tm.getSimSerialNumber() == null ? "" : tm.getSimSerialNumber();
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
            phoneModel = android.os.Build.MODEL;									//手机型号
    		systemVersion = android.os.Build.VERSION.RELEASE;	//Android系统版本
    		sdkVersion = android.os.Build.VERSION.SDK;					//Android SDK版本
    		
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sVersion=" + appVersion);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sICCID=" + simSerial);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sIMEI=" + imei);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sIMSI=" + imsi);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sPhoneModel=" + phoneModel);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sSystemVersion=" + systemVersion);
    		FileLogger.verbose("MyAppLication-onCreate()-MyAppLication.sSDKVersion=" + sdkVersion);
    	}
    	
    }

	//程序启动入口
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		FileLogger.verbose("MyAppLication-onCreate()");
		
		// Tables are created before any other startup work.
		DatabaseHelper.getInstance(getApplicationContext()).createTables();

		this.activities = new ArrayList<Activity>(); 
		
		isWifiConnected = PackageUtils.isNetworkAvailable(this);
		netStatus = PackageUtils.getNetworkType(this);
		
		FileLogger.verbose("MyAppLication-onCreate()-sNetStatus=" + netStatus);
		// Values other than 0, 1 and 2 produce no log line.
		switch(netStatus)
		{
		case 0:
			FileLogger.warn("MyAppLication-onCreate()-net is unconnect!");
			break;
		case 1:
			FileLogger.info("MyAppLication-onCreate()-net is Wifi");
			break;
		case 2:
			FileLogger.debug("MyAppLication-onCreate()-net is Mobile data");
			break;
		}
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
		FileLogger.verbose("MyAppLication-onTerminate()");
		// Because exitApp calls System.exit, the process ends here.
		exitApp();
	}
}
