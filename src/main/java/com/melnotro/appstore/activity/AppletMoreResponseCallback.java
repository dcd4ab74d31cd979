/*
 * Handles the result of a page request for the applet list screen. On success it picks the
 * response bean type by the activity's moreKey ("305", "306" or "307"), appends the page to the
 * activity's accumulated list, stores the total count and rebuilds the list view; a non-zero
 * result code shows the server's description instead. On error it hides the progress, steps
 * startNum back and shows a network or server message.
 */
package com.melnotro.appstore.activity;

import com.melnotro.appstore.msgbean.AppletBestMoreResBean;
import com.melnotro.appstore.msgbean.AppletNewMoreResBean;
import com.melnotro.appstore.msgbean.AppletTopMoreResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

class AppletMoreResponseCallback implements ResultListener {

	final AppletMoreActivity activity;

	AppletMoreResponseCallback(AppletMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object error) {
		FileLogger.verbose("AppletMoreActivity-onParserError()");
		activity.dismissProgress();
		// A failed footer load asks for the same page next time.
		if(activity.startNum > 1) activity.startNum--;
		// The error must be an Integer; code 2 gives the network notice, any other value the
		// server-error notice.
		int errorCode = (Integer) error;
		if (errorCode == 2) {
			activity.sendMessage(0, "请检查网络");
		} else {
			activity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

	@Override
	public void onSuccess(Object response) {
		FileLogger.verbose("AppletMoreActivity-onParseFinish()");
		int resultId = 0;
		String resultDesc = "";
		activity.dismissProgress();

		// Null after a refresh, so a new list is made; otherwise pages accumulate, e.g. 10 items
		// plus a 10-item page gives 20.
		if (activity.applets == null) {
			activity.applets = new ArrayList<>();
		}

		// For any other moreKey, nothing happens beyond hiding the progress and making sure the
		// list exists.
		if ("305".equals(activity.moreKey)) {
			AppletNewMoreResBean anm = (AppletNewMoreResBean) response;
			// parseInt throws on a non-numeric result code; 0 counts as success.
			resultId = Integer.parseInt(anm.getResult_code());
			resultDesc = anm.getResult_desc();
			if (resultId == 0) {
				activity.pendingApplets = anm.getNewAppList();
				activity.totalCount = anm.getTotal();
				if (activity.pendingApplets != null) {
					activity.applets.addAll(activity.pendingApplets);
				}
				activity.initListView();
			} else {
				activity.sendMessage(0, resultDesc);
			}

		} else if ("306".equals(activity.moreKey)) {
			AppletBestMoreResBean bnm = (AppletBestMoreResBean) response;
			resultId = Integer.parseInt(bnm.getResult_code());
			resultDesc = bnm.getResult_desc();
			if (resultId == 0) {
				activity.pendingApplets = bnm.getBestAppList();
				activity.totalCount = bnm.getTotal();
				if (activity.pendingApplets != null) {
					activity.applets.addAll(activity.pendingApplets);
				}
				activity.initListView();
			} else {
				activity.sendMessage(0, resultDesc);
			}

		} else if ("307".equals(activity.moreKey)) {
			AppletTopMoreResBean tnm = (AppletTopMoreResBean) response;
			resultId = Integer.parseInt(tnm.getResult_code());
			resultDesc = tnm.getResult_desc();
			if (resultId == 0) {
				activity.pendingApplets = tnm.getTopAppList();
				activity.totalCount = tnm.getTotal();
				if (activity.pendingApplets != null) {
					activity.applets.addAll(activity.pendingApplets);
				}
				activity.initListView();
			} else {
				activity.sendMessage(0, resultDesc);
			}
		}
	}
}
