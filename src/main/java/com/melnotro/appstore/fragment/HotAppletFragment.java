/*
 * Shows a pull-to-refresh list of hot applets. Each onCreateView reuses one inflated root view,
 * wires the type and ranking buttons, and sends a JSON request with action_id 307 for pageSize
 * entries starting at startNum; AppStoreResponseListener receives the reply along with this
 * fragment. initListView creates the adapter and refresh listeners once, and after that it only
 * swaps in the current applets. Pulling the header or footer schedules RefreshRunnable or
 * LoadMoreRunnable one second later on the refresh view.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.adapter.AppListAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.FooterRefreshListener;
import com.melnotro.appstore.diyview.HeaderRefreshListener;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.AppletMoreReqBean;
import com.melnotro.appstore.msgbean.AppletTopMoreResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.List;

public class HotAppletFragment extends Fragment implements View.OnClickListener,HeaderRefreshListener,FooterRefreshListener{
	private Handler handler;
	private View rootView;
	private MyAppLication app;
	private Context context;
	private Button typeButton;
	private Button rankButton;
	
	/**
	 * Rows handed to the adapter; like moreApplets, startNum and totalCount it is package-private,
	 * so other classes in this package can read and set it.
	 */
	List<Applet> applets;
	private ListView listView;
	private AppListAdapter adapter;
	PullToRefreshView refreshView;
	/**
	 * Entries asked for per request, sent as perPageNum.
	 */
	private int pageSize = 8;
	/**
	 * Start index sent with the next request; it begins at 1.
	 */
	int startNum = 1;
	int totalCount;

	
	List<Applet> moreApplets;
	MainActivity mainActivity;
	
	public HotAppletFragment() {
		handler = new AppStoreMessageHandler(this);
	}
	// region 应用商店数据接口请求
	final void requestHotApplets()
	{
		FileLogger.verbose("AppStoreFragment-doRequestHotApplet()");
		///显示请求进度框
		mainActivity .showProgress("");
		///加载设备信息
		app.loadDeviceInfo();
		//获取请求器
		RequestExecutor executor = RequestManager.getInstance();
		//请求消息体
		AppletMoreReqBean req = new AppletMoreReqBean();
		// The static imei is read only after loadDeviceInfo has run.
		req.setImei(MyAppLication.imei);
		req.setAction_id("307");
		req.setPerPageNum(pageSize);
		req.setStartNum(startNum);
		
		// The body is the request bean as JSON, and prepare must come before execute on the
		// executor returned by RequestManager.getInstance().
		Gson gson = new Gson();
		String body = gson.toJson(req);
		//准备请求
		executor.prepare(ApiConstants.API_URL, body, AppletTopMoreResBean.class,null);
		//发起请求
		executor.execute(new AppStoreResponseListener(this));
	}
	// endregion
	
	// region 初始化控件
	private void initButtons()
	{
		typeButton = (Button) rootView.findViewById(R.id.btn_type);
		rankButton = (Button) rootView.findViewById(R.id.btn_paihang);
		typeButton.setOnClickListener(new AppletTypeClickListener(this));
		rankButton.setOnClickListener(new AppletRankClickListener(this));
	}
	// endregion
	
	// region  初始化应用列表
		final void initListView()
		{
			FileLogger.verbose("AppStoreFragment-initListView()");
			
			// The list view is looked up once and kept, like rootView.
			if(listView == null)
			{
				listView = (ListView) rootView.findViewById(R.id.lv_hot_app);				
			}
			// Only the first call builds the adapter and attaches the item click and header/footer
			// refresh listeners; later calls pass the current applets to the existing adapter and
			// redraw.
			if(adapter == null)
			{
				adapter  = new AppListAdapter(context,applets);
				listView.setAdapter(adapter);
				listView.setDivider(null);
				listView.setOnItemClickListener(new AppletItemClickListener(this));
				
				refreshView = (PullToRefreshView) rootView.findViewById(R.id.pull_refresh_view_hot_app);
				refreshView.setOnHeaderRefreshListener(this);
				refreshView.setOnFooterRefreshListener(this);
			}
			else
			{
				adapter.setApplets(applets);
				adapter.notifyDataSetChanged();
			}
		}
	// endregion

	@Override
	public void onClick(View v) {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("AppStoreFragment-onCreateView()");
   	    // The root view is inflated once and kept across view destruction, so the list, adapter
   	    // and buttons stay bound to it.
   	    if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_appstore, container,false);
		}
   	    if (rootView != null) {
			// A kept root may still sit in the container of an earlier view, and Android allows a
			// view only one parent, so it is detached before being returned.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
   	 
   	 
		// Activity references are refreshed here, before requestHotApplets uses mainActivity and
		// app; a new request goes out each time the view is created, with whatever startNum holds.
		app = (MyAppLication) getActivity().getApplication();
		mainActivity = (MainActivity) getActivity();
		context = getActivity();
		
		// 初始化控件
		initButtons();
		
   	    // 请求数据
   	    requestHotApplets();
   	    
		return rootView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("AppStoreFragment-onDestroyView()");
		// Only the rows are dropped; rootView, listView and adapter stay, so the next initListView
		// takes the else branch.
		applets = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		FileLogger.verbose("AppStoreFragment-onResume()");
		// Redraws the rows on resume, but only once initListView has created an adapter.
		if (adapter != null) {
			FileLogger.verbose("AppStoreFragment-onResume()-refresh listview");
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppStoreFragment-onFooterRefresh()");
		// postDelayed runs RefreshRunnable on the UI thread after 1000 ms; onFooterRefresh does
		// the same with LoadMoreRunnable.
		refreshView.postDelayed(new RefreshRunnable(this), 1000);
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppStoreFragment-onHeaderRefresh()");
		refreshView.postDelayed(new LoadMoreRunnable(this), 1000);
	}

}
