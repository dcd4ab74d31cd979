/*
 * Handles the outcome of the home-content request, and both paths first hide the progress
 * indicator. On success with result code 0 it stores the four lists on the HomeFragment, then
 * builds the banner and grids and saves the lists to the cache. Any other code shows the server's
 * description, while errors show either a network message or a server message.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.msgbean.MainContentResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

class MainContentParseCallback implements ResultListener {

	final HomeFragment fragment;

	MainContentParseCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 解析发生异常处理时调用
	 * 
	 * @param code
	 *            异常码
	 */
	@Override
	public void onError(Object code) {
		FileLogger.verbose("MainFragment-onParserError()");
		fragment.mainActivity.dismissProgress();
		// code must be an Integer; 2 picks the network message and any other value the server
		// message.
		if (((Integer) code) == 2) {
			// 网络异常
			fragment.mainActivity.sendMessage(0, "请检查网络");
		} else {
			// 服务器异常
			fragment.mainActivity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

	/**
	 * 解析正常返回结果时调用
	 * 
	 * @param obj
	 *            业务bean
	 */
	@Override
	public void onSuccess(Object obj) {
		FileLogger.verbose("MainFragment-onParseFinish()");
		fragment.mainActivity.dismissProgress();
		// 接口返回码
		MainContentResBean resBean = (MainContentResBean) obj;
		// result_code must be a numeric string, because parseInt throws on anything else.
		int code = Integer.parseInt(resBean.getResult_code());
		String msg = resBean.getResult_desc();
		if (code == 0) {
			// All four fields are set before the three calls below, and the background save in
			// AppListSaveThread reads these same fields.
			fragment.galleryItems = resBean.getAppAdList();
			fragment.newArrivals = resBean.getNewAppList();
			fragment.selectedApplets = resBean.getBestAppList();
			fragment.rankingApplets = resBean.getTopAppList();
			fragment.initBanner();
			fragment.initGridViews();
			fragment.saveToDb();
		} else {
			fragment.mainActivity.sendMessage(0, msg);
		}
	}
}
