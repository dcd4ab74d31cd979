/*
 * Shows one applet's detail page. The intent extras (download URL, id, star level, version,
 * package name) feed a detail request that is sent as JSON to the API endpoint, and a parse
 * callback receives the reply. bindDetail fills the name, type, description and a horizontal
 * banner strip with matching indicator dots. initViews sets the star row and the single operate
 * button from the installed package, any downloaded APK and the app-wide download maps.
 * initListView puts the comment list under a pull-to-refresh view, and gestures, clicks and dialog
 * submissions go to small listener and runnable classes that hold this activity.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.FooterRefreshListener;
import com.melnotro.appstore.diyview.HeaderRefreshListener;
import com.melnotro.appstore.diyview.JustifyTextView;
import com.melnotro.appstore.diyview.MyHorizontalScrollView;
import com.melnotro.appstore.diyview.MyImageView;
import com.melnotro.appstore.diyview.MyListView;
import com.melnotro.appstore.diyview.MyScrollView;
import com.melnotro.appstore.diyview.PinglunDialog;
import com.melnotro.appstore.diyview.PullToRefreshView;
import com.melnotro.appstore.download.DownloadInfo;
import com.melnotro.appstore.download.DownloadThread;
import com.melnotro.appstore.entity.Comment;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;
import com.melnotro.appstore.msgbean.DetailReqBean;
import com.melnotro.appstore.msgbean.DetailResBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class AppletDetailActivity extends BaseActivity implements View.OnClickListener, HeaderRefreshListener, FooterRefreshListener {

	private ImageView backImage;
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView rightTitleView;
	private ImageView searchImage;
	Context context;
	private MyAppLication app;
	String apkUrl;
	String appId;
	String packageName;
	String appVersion;
	private String level;

	private LinearLayout commentLayout;

	private MyImageView appImage;
	private ImageView topStar1;
	private ImageView topStar2;
	private ImageView topStar3;
	private ImageView topStar4;
	private ImageView topStar5;

	private TextView cardNameView;
	private TextView cardTypeView;
	private JustifyTextView infoView;
	private TextView downloadPercentView;
	private ProgressBar progressBar;
	private View topView;
	private MyScrollView scrollView;

	private MyListView commentListView;
	private CommentAdapter commentAdapter;

	/**
	 * Comments per page and the page start index sent with each detail request; startNum begins at
	 * 1, so the first request asks for comments from index 1.
	 */
	private int perPageNum = 5;
	int startNum = 1;
	int commentCount;
	PullToRefreshView refreshView;
	List<Comment> comments;
	List<Comment> commentsCache;

	Button operButton;
	ImageButton pauseButton;

	private View bannerItemView;
	private MyHorizontalScrollView bannerScrollView;
	LinearLayout bannerContainer;
	LinearLayout indicatorContainer;

	/**
	 * The back arrow and its wider layout each get their own listener. The right-hand title is
	 * made INVISIBLE, so it keeps its space in the bar, while the search icon is removed from the
	 * layout with GONE.
	 */
	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.img_title_back);
		backImage.setVisibility(View.VISIBLE);
		backLayout = (LinearLayout) findViewById(R.id.lin_img_title_back);
		backLayout.setVisibility(View.VISIBLE);

		backImage.setOnClickListener(new AppletDetailBackListener(this));
		backLayout.setOnClickListener(new AppletDetailCloseListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.str_xiangqing);

		rightTitleView = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightTitleView.setVisibility(View.INVISIBLE);
		rightTitleView.setOnClickListener(new AppletDetailNoopListener(this));

		searchImage = (ImageView) findViewById(R.id.img_search);
		searchImage.setVisibility(View.GONE);
		searchImage.setOnClickListener(new AppletDetailSearchIconListener(this));
	}

	/**
	 * Fills the header card and the banner strip. The containers are looked up here and never
	 * cleared, so a second call appends another full set of banners and dots. Uses context, which
	 * onCreate sets before anything else runs.
	 */
	final void bindDetail(String appImageUrl, String appName, String typeName,
			String detailInfo, String bannerUrls) {

		showImage(appImage, appImageUrl);

		// A name longer than eight characters is cut to its first eight plus an ellipsis, so a
		// 14-character name becomes 11 characters shown. A null name or one of eight or fewer
		// characters passes unchanged.
		final int MAX_NUM = 8;

		if (appName != null && appName.length() > MAX_NUM) {

			appName = appName.substring(0, MAX_NUM) + "...";

		}

		cardNameView.setText(appName);
		cardTypeView.setText(typeName);
		infoView.setText(detailInfo);

		bannerScrollView = (MyHorizontalScrollView) findViewById(R.id.hs);
		indicatorContainer = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);
		bannerContainer = (LinearLayout) findViewById(R.id.layout_detail_banner_root);

		LayoutInflater inflater = LayoutInflater.from(this);

		// A null split result means neither banners nor dots are added, because both loops check
		// urls first.
		String[] urls = PackageUtils.splitString(bannerUrls, ",");

		if (urls != null) {

			for (int i = 0; i < urls.length; i++) {

				// The item is inflated with no parent, so the layout_* attributes on its XML root
				// are ignored and the container's default params apply when it is added.
				bannerItemView = inflater.inflate(
						R.layout.view_detail_banner_item, null);

				showImage(
						(MyImageView) bannerItemView
								.findViewById(R.id.img_detail_banner_item),
						urls[i]);

				bannerContainer.addView(bannerItemView);
			}

		}

		// One indicator dot per banner URL, in the same order as the banner items; none without URLs.
		for (int i = 0; urls != null && i < urls.length; i++) {
			ImageView imageView = new ImageView(context);
			// The dots get ids 0 to n-1, the same ids the banner children receive in the loop
			// below.
			imageView.setId(i);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			// Dot size and padding come from dimension resources as float pixels, truncated to
			// int.
			int point_width = (int) context.getResources().getDimension(
					R.dimen.point_width);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					point_width, point_width);
			imageView.setLayoutParams(layoutParams);

			int point_padding = (int) context.getResources().getDimension(
					R.dimen.point_padding);
			imageView.setPadding(point_padding, point_padding,
					point_padding, point_padding);

			imageView.setImageResource(R.drawable.img_page_btn);
			indicatorContainer.addView(imageView);
		}

		// 绑定点击事件
		for (int i = 0; i < bannerContainer.getChildCount(); i++) {
			// Every child of the container gets its index as id and a listener built with that
			// view, not only the banners added above.
			View imageView = bannerContainer.getChildAt(i);
			imageView.setId(i);
			imageView.setOnClickListener(new ChildViewClickListener(this,
					imageView));
		}

		// Touches on the banner scroll view go to a listener that holds this activity.
		bannerScrollView
				.setOnTouchListener(new AppletDetailScrollListener(this));

	}

	/**
	 * Resolves the card views, then sets the stars and the operate button. onRestart also runs it,
	 * so it rebuilds the state each time. The label is chosen in this order: installed, then
	 * downloaded APK, then active download, and the last of these overrides the earlier ones.
	 */
	final void initViews() {

		appImage = (MyImageView) findViewById(R.id.img_app);
		topStar1 = (ImageView) findViewById(R.id.img_topstar1);
		topStar2 = (ImageView) findViewById(R.id.img_topstar2);
		topStar3 = (ImageView) findViewById(R.id.img_topstar3);
		topStar4 = (ImageView) findViewById(R.id.img_topstar4);
		topStar5 = (ImageView) findViewById(R.id.img_topstar5);

		cardNameView = (TextView) findViewById(R.id.tv_card_name);
		cardTypeView = (TextView) findViewById(R.id.tv_card_type);
		infoView = (JustifyTextView) findViewById(R.id.tv_detail_info);

		// level comes from the intent in onCreate. Any value other than "1" to "5" leaves the star
		// images as the layout defines them.
		setStarImages(level, topStar1, topStar2, topStar3, topStar4, topStar5);

		commentLayout = (LinearLayout) findViewById(R.id.layout_pinglun_root);
		commentLayout.setOnClickListener(new AppletDetailCommentDialogListener(this));

		operButton = (Button) findViewById(R.id.btn_opr);
		pauseButton = (ImageButton) findViewById(R.id.btn_pause);

		pauseButton.setOnClickListener(new AppletDetailPauseListener(this));

		// reset button visibility
		operButton.setVisibility(View.VISIBLE);
		pauseButton.setVisibility(View.GONE);

		Drawable drawable = getBaseContext().getResources().getDrawable(
				R.drawable.btn_loader);
		operButton.setBackground(drawable);

		operButton.setOnClickListener(new AppletDetailDownloadListener(this));

		downloadPercentView = (TextView) findViewById(R.id.tv_download_persent);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_detail);

		// Bundles the button, progress bar and percent text with apkUrl as the title. It is
		// registered below only when apkUrl is non-null.
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.setButton(operButton);
		downloadInfo.setProgressBar(progressBar);
		downloadInfo.setStatusText(downloadPercentView);
		downloadInfo.setTitle(apkUrl);

		// Installed package: the button shows the open label and the progress views are hidden. If
		// an update is available against appVersion, the label becomes upgrade.
		if (PackageUtils.isPackageInstalled(context, packageName)) {

			operButton.setText("打开");
			downloadInfo.setChecked(true);
			progressBar.setVisibility(View.GONE);
			downloadPercentView.setVisibility(View.GONE);

			if (PackageUtils.isUpdateAvailable(context, packageName, appVersion)) {

				operButton.setText("升级");

			}

		} else {

			// Not installed: look for the APK under the storage directory in
			// NfcAppStore/DownloadApk, using the file name derived from apkUrl.
			String apkLocalPath = DownloadThread.getStorageDir()
					+ "/NfcAppStore/DownloadApk/"
					+ DownloadThread.getApkFileName(apkUrl);

			File file = new File(apkLocalPath);

			// Install is offered only if the file exists and the preference under appId is true;
			// the preference defaults to true when nothing was stored. This branch leaves the
			// checked flag as it was.
			if (file.exists() && prefs.getBoolean(appId, true)) {

				operButton.setText("安装");
			} else {
				operButton.setText("下载");
				downloadInfo.setChecked(false);
			}

		}

		if (apkUrl != null) {

			// Puts this page's DownloadInfo into the app-wide map keyed by apkUrl. It replaces any
			// earlier entry for the same URL, including one from a previous initViews call.
			MyAppLication.downloadTasks.put(apkUrl, downloadInfo);

			// If a download is already marked as running for this URL, the pause button and the
			// progress views replace the operate button. A missing map or entry counts as not
			// running.
			if (MyAppLication.downloadingStates != null
					&& MyAppLication.downloadingStates.get(apkUrl) != null
					&& MyAppLication.downloadingStates.get(apkUrl)) {

				operButton.setText("下载中");
				operButton.setVisibility(View.GONE);

				pauseButton.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				downloadPercentView.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Creates the comment list on the first call and only notifies the adapter on later calls.
	 * topView is inflated on every call but is added as a header only the first time.
	 */
	final void initListView() {
		topView = LayoutInflater.from(AppletDetailActivity.this).inflate(
				R.layout.view_detail_top, null);

		scrollView = (MyScrollView) findViewById(R.id.sv);

		if (commentListView == null) {
			commentListView = (MyListView) findViewById(R.id.lv_pinglun);
		}

		if (commentAdapter == null) {

			commentAdapter = new CommentAdapter(AppletDetailActivity.this);
			// The header goes in before setAdapter, which older ListView versions require.
			commentListView.addHeaderView(topView);
			commentListView.setAdapter(commentAdapter);
			commentListView.setDivider(null);

			// A fully transparent selector, so rows show no press highlight.
			Drawable d = new ColorDrawable(Color.TRANSPARENT);
			commentListView.setSelector(d);

			commentListView
					.setOnItemClickListener(new AppletDetailItemClickListener(
							this));

			// Pull-down at the top is disabled, but both refresh hooks are still registered with
			// this activity.
			refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view_coupon_used);
			refreshView.setTopViewPullEnable(false);
			refreshView.setOnHeaderRefreshListener(this);
			refreshView.setOnFooterRefreshListener(this);

		} else {
			commentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens the comment dialog for appId. A tap outside or the back key dismisses it, and a
	 * submission goes to a listener that holds this activity.
	 */
	public void showDialog() {

		PinglunDialog dialog = new PinglunDialog(context, R.style.MyDialog);

		dialog.setAppId(appId);
		dialog.setListener(new AppletDetailCommentSubmitListener(this));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		dialog.show();
	}

	/**
	 * Marks the first N of five stars as selected for a level string from "1" to "5"; for example,
	 * "3" gives three selected and two unselected. The match is on the exact string, so null,
	 * "3.0" or " 3" change nothing.
	 */
	final void setStarImages(String starLevel, ImageView star1,
			ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
		if ("1".equals(starLevel)) {

			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_unselect);
			star3.setImageResource(R.drawable.star_unselect);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);

		} else if ("2".equals(starLevel)) {

			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_unselect);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);

		} else if ("3".equals(starLevel)) {

			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_unselect);
			star5.setImageResource(R.drawable.star_unselect);

		} else if ("4".equals(starLevel)) {

			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_select);
			star5.setImageResource(R.drawable.star_unselect);

		} else if ("5".equals(starLevel)) {

			star1.setImageResource(R.drawable.star_select);
			star2.setImageResource(R.drawable.star_select);
			star3.setImageResource(R.drawable.star_select);
			star4.setImageResource(R.drawable.star_select);
			star5.setImageResource(R.drawable.star_select);

		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletDetailActivity-onFooterRefresh()");
		// Load-more is posted to run 1000 ms later on the refresh view's message queue.
		refreshView.postDelayed(new AppletDetailLoadMoreRunnable(this), 1000L);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		FileLogger.verbose("AppletDetailActivity-onHeaderRefresh()");
		// The refresh work is posted with the same one-second delay.
		refreshView.postDelayed(new AppletDetailRefreshRunnable(this), 1000L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appletdetail);

		FileLogger.verbose("AppletDetailActivity-onCreate()");

		app = (MyAppLication) getApplication();
		context = this;

		// The title bar does not use the extras, so it can be set up before they are read.
		initTitleBar();

		Intent intent = getIntent();
		apkUrl = intent.getStringExtra("apkurlkey");
		appId = intent.getStringExtra("appidkey");
		level = intent.getStringExtra("levelkey");
		appVersion = intent.getStringExtra("versionkey");
		packageName = intent.getStringExtra("packageNamekey");

		FileLogger.verbose("AppletDetailActivity-onCreate()-apkUrl=" + apkUrl);
		FileLogger.verbose("AppletDetailActivity-onCreate()-app_id=" + appId);
		FileLogger.verbose("AppletDetailActivity-onCreate()-level=" + level);
		FileLogger.verbose("AppletDetailActivity-onCreate()-version="
				+ appVersion);
		FileLogger.verbose("AppletDetailActivity-onCreate()-packageName="
				+ packageName);

		requestAppletDetail();
	}

	/**
	 * Shows progress, loads device info before MyAppLication.imei is read, then posts the request
	 * as JSON. Action id 316 selects the detail call, and the reply is parsed as DetailResBean and
	 * handed to the parse callback.
	 */
	final void requestAppletDetail() {
		FileLogger
				.verbose("AppletDetailActivity-doRequestAppletDetail()");

		showProgress("");

		app.loadDeviceInfo();

		RequestExecutor executor = RequestManager.getInstance();

		DetailReqBean reqBean = new DetailReqBean();

		reqBean.setImei(MyAppLication.imei);
		reqBean.setAction_id("316");
		reqBean.setApp_id(appId);
		reqBean.setPerPageNum(perPageNum);
		reqBean.setStartNum(startNum);

		Gson gson = new Gson();
		String requestBody = gson.toJson(reqBean);

		executor.prepare(ApiConstants.url, requestBody, DetailResBean.class,
				null);
		executor.execute(new AppletDetailParseCallback(this));

	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		FileLogger.verbose("AppletDetailActivity-onRestart()");
		// Re-running initViews makes the button reflect any install, download or file change that
		// happened while the page was stopped. It also registers a fresh DownloadInfo for apkUrl.
		initViews();
	}
}
