/*
 * Lists the applets the server returns for this device under action 312 that are also installed,
 * as filtered by MyAppletCallback. onCreateView keeps one inflated root view, refreshes its
 * activity references and sends the request. The callback fills myApplets and calls initListView,
 * which builds the adapter once and then only swaps its data. Taps open the detail screen through
 * MyAppletItemClickListener.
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

public class MyAppletContainerFragment extends Fragment {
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
	/**
	 * Full reply list; myApplets is its installed subset and is what the adapter shows.
	 */
	List<Applet> allApplets;
	List<Applet> myApplets;
	// region 初始化界面
		private void initViews()
		{
		
		}
		private void requestMyApplets()
		{
			FileLogger.verbose("MyAppletContainerFragment-doRequestMyApplet()");
			///显示请求进度框
			mainActivity .showProgress("");
			///加载设备信息
			app.loadDeviceInfo();
			//获取请求器
			RequestExecutor executor = RequestManager.getInstance();
			//请求消息体
			BaseBeanReq req = new BaseBeanReq();
			req.setImei(MyAppLication.imei);
			// Same action and body as MyAllAppletContainerFragment; the two differ only in how
			// their callbacks filter the reply.
			req.setAction_id("312");
					
			Gson gson = new Gson();
			String body = gson.toJson(req);
			//准备请求
			executor.prepare(ApiConstants.API_URL, body, MyAppletResBean.class,null);
			//发起请求
			executor.execute(new MyAppletCallback(this));
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			FileLogger.verbose("MyAppletContainerFragment-onCreateView()");
			// Inflated once from the same layout that MyAllAppletContainerFragment uses; a kept
			// root is detached from any earlier parent, since a view may have only one.
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.fragment_myapplet_container, container,false);
			}
			if (rootView != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				if (parent != null) {
					parent.removeView(rootView);
				}
			}
			// Set before requestMyApplets needs mainActivity and app; a new request goes out each
			// time the view is created.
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
			FileLogger.verbose("MyAppletContainerFragment-initListView()");
			
			if(listView == null)
			{
				listView = (ListView) rootView.findViewById(R.id.lv_myapplet_app);				
			}
			// The first call creates the adapter over myApplets and attaches the click listener;
			// later calls reuse it with the current list.
			if(adapter == null)
			{
				adapter  = new AppListAdapter(context,myApplets);
				listView.setAdapter(adapter);
				listView.setDivider(null);
				listView.setOnItemClickListener(new MyAppletItemClickListener(this));
			}
			else
			{
				adapter.setApplets(myApplets);
				adapter.notifyDataSetChanged();
			}
		}
		
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			FileLogger.verbose("MyAppletContainerFragment-onDestroyView()");
			// Only myApplets is dropped; allApplets, the adapter and the views stay, so the next
			// initListView takes the else branch.
			myApplets = null;
		}
		@Override
		public void onResume() {
			super.onResume();
			FileLogger.verbose("MyAppletContainerFragment-onResume()");
			// Redraws the rows on resume once an adapter exists.
			if (adapter != null) {
				FileLogger.verbose("MyAppletContainerFragment-onResume()-refresh listview");
				adapter.notifyDataSetChanged();
			}
		}
}
