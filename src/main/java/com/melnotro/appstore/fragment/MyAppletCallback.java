/*
 * Handles the action 312 reply for MyAppletContainerFragment and keeps only applets installed on
 * this device. The progress dialog is closed on both paths. Errors and non-zero result codes go to
 * the activity's sendMessage, while success rebuilds myApplets and calls initListView.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.MyAppletResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

import java.util.ArrayList;

class MyAppletCallback implements ResultListener
{
	final MyAppletContainerFragment fragment;
	
	MyAppletCallback(MyAppletContainerFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onError(Object error) {
		FileLogger.verbose("MyAppletContainerFragment-onParserError()");
		fragment.mainActivity.dismissProgress();
		// The error object must be an Integer; every code other than 2 gets the server tip.
		int errorCode = (Integer)error;
		String tip;
		// 错误码2表示网络不可用
		if (errorCode == 2) {
			tip="请检查网络";
		}else {
			tip="服务器异常，请稍后再试";
		}
		fragment.mainActivity.sendMessage(0, tip);
	}
	
	@Override
	public void onSuccess(Object result) {
		FileLogger.verbose("MyAppletContainerFragment-onParseFinish()");
		fragment.mainActivity.dismissProgress();
		
		MyAppletResBean myAppResp = (MyAppletResBean)result;
		int result_code = Integer.parseInt(myAppResp.getResult_code());
		String result_desc = myAppResp.getResult_desc();
		if(result_code == 0)///请求成功
		{
			fragment.allApplets = myAppResp.getMyAppList();
			// myApplets is new even when allApplets is null, so the list then shows no rows; for 4
			// entries, one with a null package name and two of the rest installed, it holds 2.
			fragment.myApplets = new ArrayList<Applet>();
			if(fragment.allApplets != null)
			{
				for(int i = 0;i < fragment.allApplets.size();i++)
				{
					if(fragment.allApplets.get(i).getPackage_name() != null)
					{
						// The install check uses the fragment's context, which onCreateView set.
						boolean isInstalled = PackageUtils.isPackageInstalled(fragment.context,fragment.allApplets.get(i).getPackage_name());
						if(isInstalled)
						{
							fragment.myApplets.add(fragment.allApplets.get(i));
						}
					}
				}
			}
			fragment.initListView();
		}
		else
		{///请求失败
			fragment.mainActivity.sendMessage(0, result_desc);
		}
	}
}
