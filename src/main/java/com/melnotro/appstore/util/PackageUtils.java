/*
 * Static helpers around the package manager and connectivity. They read this app's version name,
 * open the system installer for an APK file, compare dotted version strings, check installation
 * and network state, split strings and start another app's main activity. Each method stands alone
 * and takes the Context it needs. Most failures are caught and logged, and the method then returns
 * a default such as an empty string or false.
 */
package com.melnotro.appstore.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class PackageUtils {

	/** 获取应用版本 */
	public static String getAppVersionName(Context context) {
		// Returns "" when the lookup fails or versionName is null, since a null makes contains
		// throw inside the try; the ctch1 marker is removed, so 2.1ctch1 becomes 2.1.
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if(versionName.contains("ctch1")){
				versionName = versionName.replaceAll("ctch1", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "";
		}
		return versionName;
	}

	/**
	 * Does nothing when the file is missing; otherwise a file URI with the package-archive MIME
	 * type opens the system installer.
	 */
	public static void installApk(Context context, String filePath) {
		File installFile = new File(filePath);
		if (installFile.exists()) {
			Intent intent = new Intent();
			intent.setAction(android.content.Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + installFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/**
	 * 判断应用是否过期 true 检测到最新版本则覆盖原有版本 false 版本已过过期
	 * 
	 * @param packageName
	 *            包名
	 * @param versionName
	 *            版本号
	 * 
	 * */
	public static boolean isUpdateAvailable(Context context, String packageName, String versionName) {
		// Stays false when the package is not installed or has no version name; otherwise
		// isVersionNewer decides, with the installed version as the local side.
		boolean update = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(packageName, 0);
			if (pi != null && pi.versionName != null) {
				update = isVersionNewer(pi.versionName, versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return update;
	}

	/**
	 * 判断版本号是否更新
	 * 
	 * @param localVersion
	 *            本地版本号
	 * @param newVersion
	 *            远程版本号
	 * */
	public static boolean isVersionNewer(String localVersion, String newVersion) {

		Log.v("123456", localVersion + newVersion);
		// Only the remote version has ctch1 removed here.
		if (newVersion.contains("ctch1")) {
			newVersion = newVersion.replaceAll("ctch1", "");
		}

		// split takes a regex, so the dot is put in brackets to match it literally; 1.10.2 gives
		// 1, 10 and 2.
		String localParts[] = localVersion.split("[.]");
		String newParts[] = newVersion.split("[.]");
		if (localParts != null && newParts != null) {
			// Segments are compared in pairs up to the length of the shorter version.
			int minLength = (localParts.length < newParts.length) ? localParts.length : newParts.length;
			for (int i = 0; i < minLength; i++) {
				int localLength = localParts[i].length();
				int newLength = newParts[i].length();
				String localPart = localParts[i];
				String newPart = newParts[i];
				Log.v("NFC1111", localPart + "---" + newPart);
				// Pads the shorter segment with leading zeros to match the other's length, which
				// leaves its numeric value unchanged, so 5 against 12 becomes 05 against 12.
				if (localLength > newLength) {
					int diffS = localLength - newLength;
					for (int j = 0; j < diffS; j++) {
						newPart = "0" + newPart;
					}
				} else {
					int diffS = newLength - localLength;
					for (int j = 0; j < diffS; j++) {
						localPart = "0" + localPart;
					}
				}
				Log.v("NFC1111", localPart);
				// Only a segment's leading digits count, so a suffix such as "3-beta" reads as 3.
				int localNumber = Integer.valueOf("0" + localPart.replaceAll("\\D.*", ""));
				// The leading "0" turns an empty or non-numeric segment into 0, so "beta" reads as
				// 0.
				int newNumber = Integer.valueOf("0" + newPart.replaceAll("\\D.*", ""));
				// The first segment that differs decides: local 1.2.9 against remote 1.10 returns
				// true at the second segment, because 10 > 2.
				if (newNumber > localNumber) {
					return true;
				} else if (newNumber < localNumber) {
					return false;
				}
			}
			// Equal so far: a further non-zero remote segment, as in 1.0.1 against 1.0, is newer.
			for (int i = minLength; i < newParts.length; i++) {
				// Segments that are empty or all zeros do not count, so 1.0 against 1.0.0 stays
				// false.
				if (!newParts[i].matches("0*")) {
					return true;
				}
			}
		}
		// Equal versions, and a local version with extra segments such as 1.0.1 against 1.0, end
		// here as not newer.
		return false;
	}

	/** 判断网络是否可用 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns false for a null context or when there is no active network; otherwise
		// NetworkInfo.isAvailable decides.
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 判断应用是否安装（true：已安装，false：未安装）
	 * 
	 * @param packageName
	 *            应用包名
	 * */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean flag = false;
		// Null or empty names count as not installed without any lookup, and a missing package
		// throws NameNotFoundException, which leaves flag false.
		if (packageName != null && !"".equals(packageName)) {
			try {
				if (context.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES) != null) {
					flag = true;
				} else {
					flag = false;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * 字符串按某一字符串进行分割
	 * 
	 * @param string
	 *            分割字符串
	 * */
	public static String[] splitString(String string, String c) {

		// Returns null rather than an empty array for null or empty input; c is a regex, so
		// characters such as . or | must be escaped.
		if (string != null && !"".equals(string)) {
			return string.split(c);
		}
		return null;
	}

	/**
	 * 判断当前网络是处于wifi还是移动网络 return: 0--无网络 1--WIFI网络 2--移动网络
	 * 
	 * @param context
	 */
	public static int getNetworkType(Context context) {
		// WiFi wins over mobile: a connected or connecting WiFi gives 1 even when mobile is also
		// up, mobile alone gives 2, and anything else gives 0.
		int netType = 0;

		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without a mobile radio has no mobile NetworkInfo.
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State state = mobile == null ? null : mobile.getState();
		NetworkInfo.State wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			// wifi网络
			netType = 1;
		} else if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
			netType = 2;
		} else {
			// 无网络
			netType = 0;
		}

		return netType;

	}

	/**
	 * 依据包名启动第三方应用
	 * */
	public static void launchApp(Context context,String packageName) {
		// Looks up the package, queries its ACTION_MAIN activities and starts the first one
		// returned through an explicit component. Nothing starts if no activity matches or the
		// package is missing.
		try {
			Intent intent = null;
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			pi = pm.getPackageInfo(packageName, 0);
			// No category is set, so any ACTION_MAIN activity in the package matches, not only a
			// launcher entry, and the first in the query's order is used.
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.setPackage(pi.packageName);   
            List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(resolveIntent, 0);   
            
            Iterator<ResolveInfo> it = resolveinfoList.iterator();
            ResolveInfo resolveinfo = null;
            if(it.hasNext()){                
                resolveinfo = it.next();
            }
     
            if (resolveinfo != null) {   
               // 该应用主Activity的类名
               String className = resolveinfo.activityInfo.name;
               intent = new Intent(Intent.ACTION_MAIN); 
               // 设置ComponentName参数1:packagename参数2:MainActivity路径 
               ComponentName cn = new ComponentName(packageName, className);   
               intent.setComponent(cn);
               context.startActivity(intent);
           } 
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchElementException e) {
			e.printStackTrace();
		}  
	}
}
