/*
 * Receives the result of the applet detail request. On error it hides the progress indicator and
 * shows a network or server message. On success with result code 0 it appends the returned
 * comments to the activity's list, stores the total, and rebuilds the list, the views and the
 * detail fields. A non-zero code shows the server's description instead.
 */
package com.melnotro.appstore.activity;

import android.util.Log;

import com.melnotro.appstore.msgbean.DetailResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

/**
 * 解析返回结果
 * 
 */
class AppletDetailParseCallback implements ResultListener {
	final AppletDetailActivity activity;

	AppletDetailParseCallback(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public void onError(Object obj) {
		FileLogger.verbose("AppletDetailActivity-onParserError()");
		activity.dismissProgress();
		int errCode = (Integer) obj;
		// Error code 2 gets the network message, and every other code gets the server-error text.
		if (errCode == 2) {
			activity.sendMessage(0, "请检查网络");
		} else {
			activity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

	@Override
	public void onSuccess(Object obj) {
		FileLogger.verbose("AppletDetailActivity-onParseFinish()");
		activity.dismissProgress();
		// A null list means a refresh or a new submission reset it. Otherwise this page's comments
		// are appended after the earlier pages.
		if (activity.comments == null) {
			activity.comments = new ArrayList<>();
		}
		DetailResBean result = (DetailResBean) obj;
		String code = result.getResult_code();
		String desc = result.getResult_desc();
		// Integer.parseInt throws NumberFormatException for a non-numeric code.
		int result_code = Integer.parseInt(code);
		if (0 == result_code) {
			activity.commentsCache = result.getComment_list();
			activity.commentCount = result.getTotal();
			String imgUrl = result.getIcon_url();
			String appName = result.getApp_name();
			String category = result.getCategory();
			String detail_desc = result.getDetail_desc();
			Log.v("qwert", detail_desc);
			String photoUrl = result.getImg_list();
			if (activity.commentsCache != null) {
				activity.comments.addAll(activity.commentsCache);
			}
			activity.initListView();
			activity.initViews();
			activity.bindDetail(imgUrl, appName, category, detail_desc,
					photoUrl);
		} else {
			activity.sendMessage(0, desc);
		}
	}
}
