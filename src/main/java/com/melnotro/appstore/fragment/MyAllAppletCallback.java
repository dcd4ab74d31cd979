/*
 * Handles the action 312 reply for MyAllAppletContainerFragment, closing the progress dialog on
 * both paths. Errors and non-zero result codes become a message through the activity's
 * sendMessage. On success it keeps only entries that have an app_id and rebuilds the list.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.MyAppletResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

class MyAllAppletCallback implements ResultListener
{
	final MyAllAppletContainerFragment fragment;
	
	MyAllAppletCallback(MyAllAppletContainerFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onError(Object error) {
		FileLogger.verbose("MyAllAppletContainerFragment-onParserError()");	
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
		FileLogger.verbose("MyAllAppletContainerFragment-onParseFinish()");
		fragment.mainActivity.dismissProgress();
		
		MyAppletResBean myAppResp = (MyAppletResBean)result;
		// result_code arrives as a string and must parse as an integer, or parseInt throws before
		// any list is touched.
		int result_code = Integer.parseInt(myAppResp.getResult_code());
		String result_desc = myAppResp.getResult_desc();
		if(result_code == 0)///请求成功
		{
			fragment.myApplets = myAppResp.getMyAppList();
			// A null list leaves applets as it was, but initListView still runs.
			if(fragment.myApplets != null)
			{
				// A fresh list on each reply: for 3 entries where one has a null app_id, applets
				// ends up with 2.
				fragment.applets = new ArrayList<Applet>();
				for(int i = 0;i < fragment.myApplets.size();i++)
				{
					if(fragment.myApplets.get(i).getApp_id() != null)
					{
						fragment.applets.add(fragment.myApplets.get(i));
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
