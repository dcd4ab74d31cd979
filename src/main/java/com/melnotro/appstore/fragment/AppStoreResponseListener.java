/*
 * Receives the result of a hot-applet page request and updates the fragment's shared paging state.
 * Both callbacks dismiss the progress indicator first. Errors show a message, while a zero result
 * code appends the returned page to the accumulated list and rebuilds the list view.
 */
package com.melnotro.appstore.fragment;

import android.widget.Toast;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.AppletTopMoreResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

class AppStoreResponseListener implements ResultListener {

	final HotAppletFragment fragment;

	AppStoreResponseListener(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onError(Object data) {
		FileLogger.verbose("AppStoreFragment-onParserError()");
		fragment.mainActivity.dismissProgress();
		// A failed footer load asks for the same page next time.
		if(fragment.startNum > 1) fragment.startNum--;
		Integer errorCode = (Integer)data;
		// Error code 2 gets the check-network message; every other code gets the generic
		// server-error message.
		if(errorCode == 2){
			fragment.mainActivity.sendMessage(0, "请检查网络");
		}else{
			fragment.mainActivity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

	@Override
	public void onSuccess(Object data) {
		FileLogger.verbose("AppStoreFragment-onParseFinish()");
		fragment.mainActivity.dismissProgress();
		// RefreshRunnable sets the list to null before asking for page 1, so the first page after
		// a refresh starts a new list here.
		if (null == fragment.applets)
			fragment.applets = new ArrayList<Applet>();
		AppletTopMoreResBean bean = (AppletTopMoreResBean)data;
		int resultCode = Integer.parseInt(bean.getResult_code());
		String msg = bean.getResult_desc();
		if (resultCode == 0){
			fragment.moreApplets = bean.getTopAppList();
			// LoadMoreRunnable compares totalCount with the list size to decide whether more pages
			// remain.
			fragment.totalCount = bean.getTotal();
			if (null != fragment.moreApplets)
				fragment.applets.addAll(fragment.moreApplets);
			// 显示
			fragment.initListView();
		} else{
			fragment.mainActivity.sendMessage(0, msg);
		}
	}
}
