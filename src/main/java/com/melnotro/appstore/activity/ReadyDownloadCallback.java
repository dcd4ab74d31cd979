/*
 * Handles the server reply to BaseActivity.readyDownload. A zero result code yields an upgrade URL
 * whose last path segment becomes apkFileName before downloadApk starts. Any other code, and any
 * error, becomes a toast through sendMessage(0, ...).
 */
package com.melnotro.appstore.activity;

import com.melnotro.appstore.msgbean.ReadyDownloadResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

class ReadyDownloadCallback implements ResultListener {
	final BaseActivity owner;
	final String appId;

	ReadyDownloadCallback(BaseActivity activity, String id) {
		owner = activity;
		appId = id;
	}

	@Override
	public void onSuccess(Object result) {
		FileLogger.verbose("BaseActivity-onParseFinish()");
		ReadyDownloadResBean bean = (ReadyDownloadResBean) result;
		int resultCode = Integer.parseInt(bean.getResult_code());
		String resultDescription = bean.getResult_desc();
		if (resultCode == 0) {// 成功
			String upgradeUrl = bean.getUpgrade_url();
			// For "a/b/app.apk" the last part is "app.apk"; split drops trailing empty parts, so
			// "a/b/" yields "b".
			String[] parts = upgradeUrl.split("/");
			owner.apkFileName = parts[parts.length - 1];
			owner.downloadApk(bean.getUpgrade_url(), appId);
		} else {
			// 将字符串发送到主线程
			owner.sendMessage(0, resultDescription);
		}
	}

	@Override
	public void onError(Object reason) {
		FileLogger.verbose("BaseActivity-onParserError()");
		// Code 2 maps to the check-network text, and any other code maps to the server text.
		int errorCode = (Integer) reason;
		// 判断是网络异常还是服务器异常
		if (errorCode == 2) {
			owner.sendMessage(0, "请检查网络");
		} else {
			owner.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

}
