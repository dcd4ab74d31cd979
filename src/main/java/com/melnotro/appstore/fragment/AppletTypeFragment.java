/*
 * Shows the applets of one category in a pull-to-refresh list, asking for pageSize 8 rows per
 * request. onCreateView sets categoryId from the typekey argument and requests the current page.
 * AppletTypeResponseListener appends each successful page to applets and calls initListView to
 * bind it. The header and footer refresh tasks run one second after refreshView reports a refresh
 * and share pageNum, applets and totalCount with this class.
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
import com.melnotro.appstore.activity.AppletTypeActivity;
import com.melnotro.appstore.adapter.AppListAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.FooterRefreshListener;
import com.melnotro.appstore.diyview.HeaderRefreshListener;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.AppletTypeReqBean;
import com.melnotro.appstore.msgbean.AppletTypeResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.List;

/**
 * 类型
 *
 */
public class AppletTypeFragment extends Fragment implements View.OnClickListener, HeaderRefreshListener,
		FooterRefreshListener {
	private View rootView;
	private MyAppLication app;
	AppletTypeActivity activity;

	private ListView listView; 
	/**
	 * Null until the first initListView call finds it and registers this fragment as its header
	 * and footer listener.
	 */
	PullToRefreshView refreshView;
	private AppListAdapter adapter;
	/**
	 * All rows loaded so far; null tells the response listener to start a new list instead of
	 * appending.
	 */
	List<Applet> applets ; 
	List<Applet> fetchedApplets ; 
	/**
	 * Total reported by the last successful response, 0 before one; the footer task compares it
	 * with applets.size().
	 */
	int totalCount ;

	private String categoryId ;
	/**
	 * Host activity, stored in onCreateView; the adapter and AppletTypeItemClickListener build on
	 * it.
	 */
	Context context;

	private int pageSize = 8;
	/**
	 * Sent as startNum; the footer task raises it before requesting, the header task sets it to 1,
	 * and onError lowers it again when it is above 1.
	 */
	int pageNum = 1;
 
	/**
	 * Sends one request built from categoryId, pageSize and pageNum as Gson JSON, and the result
	 * reaches AppletTypeResponseListener, which dismisses the progress shown here. Callers
	 * therefore set pageNum, and for a reload clear applets, first.
	 */
	final void doRequestTypeApplet(){
		FileLogger.verbose("AppletTypeFragment-doRequestTypeApplet()");
		activity.showProgress("");
		app.loadDeviceInfo();

		final RequestExecutor executor = RequestManager.getInstance();
		AppletTypeReqBean req = new AppletTypeReqBean();
		req.setImei(MyAppLication.imei);
		req.setAction_id("310");
		req.setCategory_id(categoryId);
		req.setPerPageNum(pageSize);
		req.setStartNum(pageNum);
		String body = new Gson().toJson(req);
		
		executor.prepare(ApiConstants.BASE_URL, body, AppletTypeResBean.class, null);
		executor.execute(new AppletTypeResponseListener(this));
	}
	
	private void setupData() {
	}

	/**
	 *  初始化列表
	 */
	final void initListView() {
		FileLogger.verbose("AppletTypeFragment-initListView()");

		if (listView == null) {
			listView = (ListView) rootView.findViewById(R.id.lv_type_app);
		}
		// The first call builds the adapter over applets and wires clicks and refresh; later calls
		// pass in the current applets object, which a reload replaces, and notify the adapter.
		if (null == adapter) {
			adapter = new AppListAdapter(context, applets);
			listView.setAdapter(adapter);
			listView.setDivider(null);
			listView.setOnItemClickListener(new AppletTypeItemClickListener(this));
			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pull_refresh_view_type_app);
			refreshView.setOnHeaderRefreshListener(AppletTypeFragment.this);
			refreshView.setOnFooterRefreshListener(AppletTypeFragment.this);
		} else {
			adapter.setApplets(applets);
			adapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletTypeFragment-onFooterRefresh()");
		// The task runs one second later on the UI thread and itself ends the footer refresh.
		refreshView.postDelayed(new AppletTypeFooterRefreshTask(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletTypeFragment-onHeaderRefresh()");
		refreshView.postDelayed(new AppletTypeHeaderRefreshTask(this), 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default: break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("AppletTypeFragment-onCreateView()");
		// rootView outlives onDestroyView, so a recreated view reuses the layout together with the
		// cached listView, adapter and refreshView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_applettype, container,
					false);
		}

		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		app = (MyAppLication)getActivity().getApplication();
		activity = (AppletTypeActivity) getActivity();
		context=getActivity();
		
		// Any value but pay, tool or knowledge leaves categoryId as it was, which is null on first
		// creation.
		String type =getArguments().getString("typekey");
		FileLogger.verbose("AppletTypeFragment-onCreateView()-type="+type);
		if("pay".equals(type)){
			categoryId="1";
		}else if("tool".equals(type)){
			categoryId="2";
		}else if("knowledge".equals(type)){
			categoryId="3";
		}

		// 初始化页面
		setupData();
		
		doRequestTypeApplet();			
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("AppletTypeFragment-onDestroyView()");
		// The next successful response then starts a new list instead of appending to the rows the
		// old view showed.
		applets = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		FileLogger.verbose("AppletTypeFragment-onResume()");
		if(null != adapter){
			FileLogger.verbose("AppletTypeFragment-onResume()-refresh listview");
			adapter.notifyDataSetChanged();
		}
	}


}
