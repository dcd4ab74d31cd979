/*
 * Handles the response to the settings version check. Both callbacks dismiss the progress
 * indicator first. Errors show a network or server message, and a zero result code either reports
 * the app is current or opens a forced or optional update dialog whose buttons are handled by the
 * confirm and dismiss listeners.
 */
package com.melnotro.appstore.fragment;

import android.app.AlertDialog;
import android.widget.Toast;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.msgbean.CheckUpdateResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

class SettingsUpdateResponseListener implements ResultListener {

	final SettingsFragment settings;

	SettingsUpdateResponseListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}

	@Override
	public void onError(Object data) {
		FileLogger.verbose("SettingsFragment-onParserError()");
		settings.mainActivity.dismissProgress();
		Integer errorCode = (Integer)data;
		// Error code 2 maps to the check-network message, any other code to the server message.
		if(errorCode == 2){
			settings.mainActivity.sendMessage(0, "请检查网络");
		}else{
			settings.mainActivity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}


	@Override
	public void onSuccess(Object data) {
		FileLogger.verbose("SettingsFragment-onParseFinish()");
		settings.mainActivity.dismissProgress();
		CheckUpdateResBean bean = (CheckUpdateResBean)data;
		// The result code arrives as a string and is parsed; a non-numeric value throws here after
		// the indicator is already dismissed.
		int resultCode = Integer.parseInt(bean.getResult_code());
		String msg = bean.getResult_desc();
		if (resultCode == 0){
			// The up-to-date toast appears unless the server's version is newer, compared
			// segment by segment as the splash does.
			if(!PackageUtils.isVersionNewer(MyAppLication.appVersion, bean.getNew_version_code())){
				settings.mainActivity.sendMessage(0, "当前版本号为最新，无需升级");
			}else{
				String version = bean.getNew_version_code();
				String forceUpdate = bean.getForce_update();
				String updateInfo = bean.getUpdate_info();
				// The URL is handed to the confirm listeners, which start the download from it.
				final String apkUrl = bean.getApk_url();
				// Both dialogs are non-cancelable, so only their buttons close them; only the
				// optional update has a cancel. A forceUpdate value other than "1" or "0" shows no
				// dialog.
				if("1".equals(forceUpdate)){// 强制更新
					new AlertDialog.Builder(settings.context)
							.setTitle("更新到最新版本:" +version).setMessage(updateInfo)
							.setPositiveButton("确定",new ForceUpdateConfirmListener(this,apkUrl))
							.setCancelable(false)
							.show();
				}else if("0".equals(forceUpdate)){// 非强制更新
					new AlertDialog.Builder(settings.context)
							.setTitle("更新到最新版本:"+version)
							.setMessage(updateInfo)
							.setPositiveButton("确定",new UpdateConfirmListener(this,apkUrl))
							.setNegativeButton("取消",new UpdateDismissListener(this))
							.setCancelable(false)
							.show();
				}
			}
		}else if(resultCode == 102){
			settings.mainActivity.sendMessage(0, "当前版本号为最新，无需升级");
		}else{
			// Any other code shows the server's own description.
			settings.mainActivity.sendMessage(0, msg);
		}
	}
}
