/*
 * Lists the applets the server returns for this device under action 312, without paging or pull to
 * refresh. onCreateView keeps one inflated root view, refreshes its activity references and sends
 * the request. MyAllAppletCallback then fills applets and calls initListView, which builds the
 * adapter once and afterwards only swaps its data. Taps go to MyAllAppletItemClickListener, which
 * opens the detail screen.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.adapter.AppListAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.BaseBeanReq;
import com.melnotro.appstore.msgbean.MyAppletResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.List;

public class MyAllAppletContainerFragment extends Fragment {
	private View rootView;
	private MyAppLication app;
	/**
	 * Package-private so the callback and click listener can use them; both are set in
	 * onCreateView.
	 */
	MainActivity mainActivity;
	Context context;
	private ListView listView;
	private AppListAdapter adapter;
	List<Applet> applets;//显示在界面上的数据
	/**
	 * Raw list from the last successful reply; applets holds the subset that has an app_id.
	 */
	List<Applet> myApplets;
	// region 初始化界面
		private void initViews()
		{
		
		}
		private void requestMyApplets()
		{
			FileLogger.verbose("MyAllAppletContainerFragment-doRequestMyApplet()");
			///显示请求进度框
			mainActivity .showProgress("");
			///加载设备信息
			app.loadDeviceInfo();
			//获取请求器
			RequestExecutor executor = RequestManager.getInstance();
			//请求消息体
			BaseBeanReq req = new BaseBeanReq();
			// The imei is copied after loadDeviceInfo; unlike the hot list, the body carries no
			// paging fields.
			req.setImei(MyAppLication.imei);
			req.setAction_id("312");
					
			Gson gson = new Gson();
			String body = gson.toJson(req);
			//准备请求
			executor.prepare(ApiConstants.API_URL, body, MyAppletResBean.class,null);
			//发起请求
			executor.execute(new MyAllAppletCallback(this));
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			FileLogger.verbose("MyAllAppletContainerFragment-onCreateView()");
			// Inflated once and kept; a kept root is detached from any earlier parent, since a
			// view may belong to only one.
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.fragment_myapplet_container, container,false);
			}
			if (rootView != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				if (parent != null) {
					parent.removeView(rootView);
				}
			}
			// Set before requestMyApplets, which needs mainActivity and app; a new request goes
			// out on each view creation.
			app = (MyAppLication) getActivity().getApplication();
			mainActivity = (MainActivity)getActivity();
			context = getActivity();
			
			initViews();
			
			// 请求数据
			requestMyApplets();
			
			return rootView;
		}
		
		final void initListView()
		{
			FileLogger.verbose("MyAllAppletContainerFragment-initListView()");
			
			if(listView == null)
			{
				listView = (ListView) rootView.findViewById(R.id.lv_myapplet_app);				
			}
			// The first call creates the adapter over applets and attaches the click listener;
			// later calls reuse it with the current applets.
			if(adapter == null)
			{
				adapter  = new AppListAdapter(context,applets);
				listView.setAdapter(adapter);
				listView.setDivider(null);
				listView.setOnItemClickListener(new MyAllAppletItemClickListener(this));
			}
			else
			{
				adapter.setApplets(applets);
				adapter.notifyDataSetChanged();
			}
		}
		
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			FileLogger.verbose("MyAllAppletContainerFragment-onDestroyView()");
			// Only the shown rows are dropped; rootView, listView, adapter and myApplets stay.
			applets = null;
		}
		@Override
		public void onResume() {
			super.onResume();
			FileLogger.verbose("MyAllAppletContainerFragment-onResume()");
			// Redraws the rows on resume once an adapter exists.
			if (adapter != null) {
				FileLogger.verbose("MyAllAppletContainerFragment-onResume()-refresh listview");
				adapter.notifyDataSetChanged();
			}
		}
}
