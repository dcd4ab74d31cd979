/*
 * Runs a keyword search over applets and lists the results with pull-to-refresh. Clicks on the
 * search icon go to SearchClickListener. requestSearchResults sends action "308" with keyword,
 * pageSize and startIndex as JSON, and SearchResultCallback handles the reply. initListView builds
 * the list, adapter and refresh hooks on its first call, and afterwards only hands the adapter the
 * current applets. Pulling down or up posts a task holding this activity that runs one second
 * later.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.AppListAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.FooterRefreshListener;
import com.melnotro.appstore.diyview.HeaderRefreshListener;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.msgbean.SearchReqBean;
import com.melnotro.appstore.msgbean.SearchResBean;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, HeaderRefreshListener, FooterRefreshListener{
	private ListView resultList;
	/**
	 * Number of results asked for in each request, passed through setPerPageNum.
	 */
	private int pageSize = 8;
	private ImageView searchImage;
	Context context;
	private MyAppLication app;
	private AppListAdapter resultAdapter;
	PullToRefreshView refreshView;
	List<Applet> applets;
	List<Applet> loadedApplets;
	int totalCount;
	String keyword;
	/**
	 * Start position sent with each request; it begins at 1.
	 */
	int startIndex=1;
	EditText searchEdit;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);		
		context =this;
		app = (MyAppLication) getApplication();
		initViews();
	}

	// 请求搜索结果
	final void requestSearchResults() {
		FileLogger.verbose("SearchActivity-requestSearchResults()");
		showProgress("");
		// Called before MyAppLication.imei is read on the next lines.
		app.loadDeviceInfo();
		RequestExecutor executor = RequestManager.getInstance();
		SearchReqBean reqBean = new SearchReqBean();
		reqBean.setImei(MyAppLication.imei);
		reqBean.setAction_id("308");
		// A null keyword is left out of the JSON, since Gson skips null fields by default.
		reqBean.setSearch(keyword);
		reqBean.setPerPageNum(pageSize);
		reqBean.setStartNum(startIndex);
		Gson gson = new Gson();
		String json = gson.toJson(reqBean);

		executor.prepare(ApiConstants.apiUrl, json, SearchResBean.class, null);
		executor.execute(new SearchResultCallback(this));
	}

	private void initViews() {
		searchEdit=(EditText) findViewById(R.id.edt_search);
		searchImage = (ImageView) findViewById(R.id.imageview_search);
		searchImage.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * Left empty; clicks on the search icon are handled by SearchClickListener instead of this
	 * activity.
	 */
	@Override
	public void onClick(View v) {
	}
	
	final void initListView(){
		FileLogger.verbose("SearchActivity-initListView()");
		if(resultList==null){
			resultList = (ListView) findViewById(R.id.lv_search_app);
		}
		// The adapter, item listener and both refresh listeners are set up only on the first call,
		// so later calls do not register them again.
		if(resultAdapter==null){
			resultAdapter =new AppListAdapter(context,applets);
			resultList.setAdapter(resultAdapter);
			resultList.setDivider(null);
			resultList.setOnItemClickListener(new SearchItemClickListener(this));	
			refreshView=(PullToRefreshView) findViewById(R.id.pull_refresh_view_search_app);	
			refreshView.setOnHeaderRefreshListener(this);
			refreshView.setOnFooterRefreshListener(this);
		}else{
			// Later calls point the adapter at the current applets list and redraw the rows.
			resultAdapter.setApplets(applets);
			resultAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		FileLogger.verbose("SearchActivity-onResume()");
		// The adapter stays null until initListView first runs, so a resume before that skips the
		// redraw.
		if(resultAdapter!=null){
			FileLogger.verbose("SearchActivity-onResume()-refresh listview");
			resultAdapter.notifyDataSetChanged();
		}		
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		FileLogger.verbose("SearchActivity-onFooterRefresh()");
		// The load-more task runs 1000 ms after the pull, posted through the refresh view.
		refreshView.postDelayed(new SearchLoadMoreTask(this),1000);		
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("SearchActivity-onHeaderRefresh()");
		refreshView.postDelayed(new SearchRefreshTask(this),1000);		
	}
}
