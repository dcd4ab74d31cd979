/*
 * Shows one applet ranking in a pull-to-refresh list, asking for pageSize 8 rows per request.
 * onCreateView sets rankingFlag from the paihangkey argument and requests the current page.
 * AppletPaihangResponseListener appends each successful page to applets and calls initListView to
 * bind it. The header and footer refresh tasks run one second after refreshView reports a refresh.
 * They share pageNum, applets and totalCount with this class, either restarting at page one or
 * fetching the next page.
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
import com.melnotro.appstore.activity.AppletPaihangActivity;
import com.melnotro.appstore.adapter.AppListAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.FooterRefreshListener;
import com.melnotro.appstore.diyview.HeaderRefreshListener;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.AppletPaihangReqBean;
import com.melnotro.appstore.msgbean.AppletPaihangResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.List;

/**
 * 排行程序类
 *
 */
public class AppletPaihangFragment extends Fragment implements View.OnClickListener, HeaderRefreshListener,
		FooterRefreshListener {
	private View rootView;
	private MyAppLication app;
	AppletPaihangActivity activity;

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

	private Context context;

	private int pageSize = 8;
	/**
	 * Sent as startNum; the footer task raises it before requesting, the header task sets it to 1,
	 * and onError lowers it again when it is above 1.
	 */
	int pageNum = 1;

	/**
	 * Set from the paihangkey argument and sent with every request.
	 */
	private int rankingFlag;

	/**
	 * Sends one request built from rankingFlag, pageSize and pageNum as Gson JSON, and the result
	 * reaches AppletPaihangResponseListener, which dismisses the progress shown here. Callers
	 * therefore set pageNum, and for a reload clear applets, before calling.
	 */
	final void doRequestPaihangApplet(){
		FileLogger.verbose("AppletPaihangFragment-doRequestPaihangApplet()");
		activity.showProgress("");
		app.loadDeviceInfo();

		final RequestExecutor executor = RequestManager.getInstance();
		AppletPaihangReqBean req = new AppletPaihangReqBean();
		req.setImei(MyAppLication.imei);
		req.setAction_id("311");
		req.setRankingFlag(rankingFlag);
		req.setPerPageNum(pageSize);
		req.setStartNum(pageNum);
		String body = new Gson().toJson(req);
		
		executor.prepare(ApiConstants.BASE_URL, body, AppletPaihangResBean.class, null);
		executor.execute(new AppletPaihangResponseListener(this));
	}
	
	private void setupData() {
	}

	/**
	 *  初始化列表
	 */
	final void initListView() {
		FileLogger.verbose("AppletPaihangFragment-initListView()");
		
		if (listView == null) {
			listView = (ListView) rootView.findViewById(R.id.lv_paihang_app);
		}

		// The first call builds the adapter over applets and wires clicks and refresh; later calls
		// pass in the current applets object, which a reload replaces, and notify the adapter.
		if (null == adapter) {
			adapter = new AppListAdapter(context, applets);
			listView.setAdapter(adapter);
			listView.setDivider(null);
			listView.setOnItemClickListener(new AppletPaihangItemClickListener(this));
			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pull_refresh_view_paihang_app);
			refreshView.setOnHeaderRefreshListener(AppletPaihangFragment.this);
			refreshView.setOnFooterRefreshListener(AppletPaihangFragment.this);
		} else {
			adapter.setApplets(applets);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletPaihangFragment-onFooterRefresh()");
		// The task runs one second later on the UI thread and itself ends the footer refresh.
		refreshView.postDelayed(new AppletPaihangFooterRefreshTask(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletPaihangFragment-onHeaderRefresh()");
		refreshView.postDelayed(new AppletPaihangHeaderRefreshTask(this), 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("AppletPaihangFragment-onCreateView()");
		// rootView outlives onDestroyView, so a recreated view reuses the layout together with the
		// cached listView, adapter and refreshView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_paihang, container,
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
		activity = (AppletPaihangActivity) getActivity();
		context=getActivity();

		// Any value but the four below leaves rankingFlag unchanged, which is 0 on first creation.
		String paihang = getArguments().getString("paihangkey");
		FileLogger.verbose("AppletPaihangFragment-onCreateView()-paihang="+paihang);
		if("day".equals(paihang)){
			rankingFlag=1;
		}else if("month".equals(paihang)){
			rankingFlag=2;
		}else if("year".equals(paihang)){
			rankingFlag=3;
		}else if("total".equals(paihang)){
			rankingFlag=9;
		}
		
		// 初始化页面
		setupData();
		
		doRequestPaihangApplet();
		return rootView;
	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("AppletPaihangFragment-onDestroyView()");
		// Cleared so the next successful response starts a new list, from the first page, instead
		// of appending to the old one.
		applets = null;
		pageNum = 1;
	}

	@Override
	public void onResume() {
		super.onResume();
		FileLogger.verbose("AppletPaihangFragment-onResume()");
		// Null until the first page loads; after that, resuming only redraws the existing rows and
		// sends no request.
		if(null != adapter){
			FileLogger.verbose("AppletPaihangFragment-onResume()-refresh listview");
			adapter.notifyDataSetChanged();
		}
	}


}
