/*
 * Handles the outcome of a ranking request, and both paths first dismiss the progress indicator.
 * Errors show one of two messages. A success with result code 0 appends the returned rows, records
 * the total and rebinds the list; any other code shows the server's description.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.AppletPaihangResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

class AppletPaihangResponseListener implements ResultListener {
	final AppletPaihangFragment fragment;
	
	AppletPaihangResponseListener(final AppletPaihangFragment fragment){
		super();
		this.fragment = fragment;
	}
	@Override
	public void onError(Object object) {
		FileLogger.verbose("AppletPaihangFragment-onParserError()");
		fragment.activity.dismissProgress();
		// A failed footer load asks for the same page next time.
		if(fragment.pageNum > 1) fragment.pageNum--;
		// The error object must be an Integer: 2 picks the check-network message, and any other
		// value picks the server-error one.
		if((Integer)object == 2) {
			fragment.activity.sendMessage(0, "请检查网络");
		}else {
			fragment.activity.sendMessage(0, "服务器异常，请稍后再试");	
		}
	}

	@Override
	public void onSuccess(Object object) {
		FileLogger.verbose("AppletPaihangFragment-onParseFinish()");
		fragment.activity.dismissProgress();

		// Made before the code check, so after a reset even a nonzero code leaves applets empty
		// rather than null.
		if(fragment.applets == null) fragment.applets = new ArrayList<Applet>();

		AppletPaihangResBean response = (AppletPaihangResBean) object;
		int code = Integer.parseInt(response.getResult_code());
		String msg = response.getResult_desc();
		if(code== 0) {
			fragment.fetchedApplets = response.getAppList();
			fragment.totalCount = response.getTotal();
			if(fragment.fetchedApplets != null)fragment.applets.addAll(fragment.fetchedApplets );
			fragment.initListView();
		}else {
			fragment.activity.sendMessage(0, msg);	
		}
	}
}
