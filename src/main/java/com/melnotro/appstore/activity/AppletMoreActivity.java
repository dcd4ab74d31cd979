/*
 * Lists the applets of one category, eight per page, under a pull-to-refresh view. onCreate reads
 * the title and the morekey extra, builds the title bar and sends the first page request. The key
 * serves as the action id and also selects which response bean parses the reply. initListView
 * builds the adapter once over applets and later gives it the current list, while pull gestures
 * post delayed tasks that hold this activity.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.msgbean.AppletBestMoreResBean;
import com.melnotro.appstore.msgbean.AppletMoreReqBean;
import com.melnotro.appstore.msgbean.AppletNewMoreResBean;
import com.melnotro.appstore.msgbean.AppletTopMoreResBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppletMoreActivity extends BaseActivity implements View.OnClickListener, HeaderRefreshListener, FooterRefreshListener {

	private ImageView backImage;
	private TextView titleView;
	private TextView rightTitleView;
	private ImageView searchImage;
	Context context;
	private MyAppLication app;

	private String titleKey;
	String moreKey;

	/**
	 * Page size and start index sent with each list request; startNum begins at 1.
	 */
	private int perPageNum = 8;
	int startNum = 1;
	ArrayList<Applet> applets;
	ArrayList<Applet> pendingApplets;
	int totalCount;
	private ListView listView;
	PullToRefreshView refreshView;
	private AppListAdapter appletAdapter;

	/**
	 * Shows titleKey as the title, so the extras must be read before this runs.
	 */
	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.img_title_back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new AppletMoreBackListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(titleKey);

		rightTitleView = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightTitleView.setVisibility(View.GONE);
		rightTitleView.setOnClickListener(new AppletMoreNoopListener(this));

		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);
		searchImage.setOnClickListener(new AppletMoreSearchIconListener(this));

	}

	/**
	 * The first call creates the adapter over applets and wires item clicks and both pull
	 * listeners. Later calls hand the adapter the current applets list, which may be a different
	 * object, before notifying it.
	 */
	final void initListView() {

		FileLogger.verbose("AppletMoreActivity-initListView()");

		if (listView == null) {
			listView = (ListView) findViewById(R.id.lv_more_app);
		}

		if (appletAdapter == null) {
			appletAdapter = new AppListAdapter(AppletMoreActivity.this,
					applets);
			listView.setAdapter(appletAdapter);
			listView.setDivider(null);
			listView.setOnItemClickListener(new AppletMoreItemClickListener(
					this));

			refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view_more_app);
			refreshView.setOnHeaderRefreshListener(this);
			refreshView.setOnFooterRefreshListener(this);

		} else {
			appletAdapter.setApplets(applets);
			appletAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		FileLogger.verbose("AppletMoreActivity-onFooterRefresh()");
		// Both pull gestures post their task to run 1000 ms later.
		refreshView.postDelayed(new AppletMoreLoadMoreTask(this), 1000L);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletMoreActivity-onHeaderRefresh()");
		refreshView.postDelayed(new AppletMoreRefreshTask(this), 1000L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appletmore);

		context = this;
		app = (MyAppLication) getApplication();

		Intent intent = getIntent();
		titleKey = intent.getStringExtra("titleKey");
		moreKey = intent.getStringExtra("morekey");

		// The extras are read first because initTitleBar displays titleKey.
		initTitleBar();
		requestApplets();
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void onResume() {
		super.onResume();
		FileLogger.verbose("AppletMoreActivity-onResume()");

		// The adapter exists only after the first initListView, so an early resume skips the
		// redraw.
		if (appletAdapter != null) {
			FileLogger.verbose("AppletMoreActivity-onResume()-refresh listview");
			appletAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds the request with the category key as the action id and the current page. The key then
	 * picks the response bean: "305" maps to the new-list bean, "306" to the best-list bean and
	 * "307" to the top-list bean.
	 */
	final void requestApplets() {
		FileLogger.verbose("AppletMoreActivity-doRequestAppletMore()");

		showProgress("");

		app.loadDeviceInfo();

		RequestExecutor executor = RequestManager.getInstance();

		AppletMoreReqBean reqBean = new AppletMoreReqBean();
		reqBean.setImei(MyAppLication.imei);
		reqBean.setAction_id(moreKey);
		reqBean.setPerPageNum(perPageNum);
		reqBean.setStartNum(startNum);

		Gson gson = new Gson();
		String requestBody = gson.toJson(reqBean);

		// The response type depends on which list is requested
		if ("305".equals(moreKey)) {

			executor.prepare(ApiConstants.url, requestBody,
					AppletNewMoreResBean.class, null);
		} else if ("306".equals(moreKey)) {

			executor.prepare(ApiConstants.url, requestBody,
					AppletBestMoreResBean.class, null);
		} else if ("307".equals(moreKey)) {
			executor.prepare(ApiConstants.url, requestBody,
					AppletTopMoreResBean.class, null);
		}

		executor.execute(new AppletMoreResponseCallback(this));
	}
}
