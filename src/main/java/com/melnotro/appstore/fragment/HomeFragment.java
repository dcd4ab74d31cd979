/*
 * Builds the home screen: a banner gallery with one indicator dot per entry, plus three applet
 * grids and their see-more links. onCreateView wires the links, then fetches content from the
 * server when MyAppLication.isWifiConnected is set. Otherwise it reads the content from the local
 * database on a HomeReadDbThread. The banner and grid lists are package fields so the loaders and
 * listener classes can fill and read them, and initBanner and initGridViews turn them into views.
 * The gallery listeners also share indicatorContainer and selectedIndicator.
 */
package com.melnotro.appstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.MainActivity;
import com.melnotro.appstore.adapter.AppletAdapter;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.diyview.MyGallery;
import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.entity.GalleryItem;
import com.melnotro.appstore.msgbean.BaseBeanReq;
import com.melnotro.appstore.msgbean.MainContentResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
	private MyAppLication app;

	/**
	 * Cast in onCreateView; it shows progress for the server request and gives HomeReadDbThread
	 * its way back to the UI thread.
	 */
	MainActivity mainActivity;
	Context context;
	private View rootView;

	private LinearLayout newArrivalsLayout, selectedLayout, rankingLayout;
	private GridView newArrivalsGrid, selectedGrid, rankingGrid;
	private AppletAdapter newArrivalsAdapter, selectedAdapter, rankingAdapter;

	/**
	 * Banner entries; the gallery listeners reduce positions modulo the list size, so they need
	 * the list to be non-empty.
	 */
	ArrayList<GalleryItem> galleryItems;
	/**
	 * Lists behind the three grids, which HomeReadDbThread replaces from its own thread.
	 */
	ArrayList<Applet> newArrivals, selectedApplets, rankingApplets;

	/**
	 * Pixel size of gallery_view_height, read again on each onStart.
	 */
	int bannerHeight;

	// 焦点控制所需属性
	LinearLayout indicatorContainer = null;
	// 画廊视图
	private MyGallery bannerGallery = null;
	/**
	 * 当前选中标识
	 */
	int selectedIndicator = 0;

	/**
	 * 读取数据库数据
	 */
	private void loadFromDb() {
		FileLogger.verbose("MainFragment-readDB()");
		// Returns at once: the thread reads the database and posts back to the UI thread itself,
		// so callers cannot assume the lists are filled when this returns.
		new HomeReadDbThread(this).start();
	}

	/**
	 * 请求首页内容
	 */
	private void requestMainContent() {
		FileLogger.verbose("MainFragment-doRequestMainContent()");
		mainActivity.showProgress("");

		// Only the imei and a fixed action id are sent; MainContentParseCallback receives the
		// result together with this fragment.
		RequestExecutor executor = RequestManager.getInstance();
		BaseBeanReq req = new BaseBeanReq();
		req.setImei(MyAppLication.imei);
		req.setAction_id("303");
		String body = new Gson().toJson(req);

		executor.prepare(ApiConstants.BASE_URL, body, MainContentResBean.class,
				null);
		executor.execute(new MainContentParseCallback(this));
	}

	/**
	 * 插入数据库
	 */
	final void saveToDb() {
		FileLogger.verbose("MainFragment-insertDB()");
		// Runs on its own thread and returns at once.
		new AppListSaveThread(this).start();
	} 

	/**
	 * 初始化程序列表
	 */
	final void initGridViews() {
		// 新品程序列表重组
		if (newArrivalsGrid == null) {
			// Each grid is found once and kept; rootView survives view destruction, so the cached
			// grids stay valid for the reused layout.
			newArrivalsGrid = (GridView) rootView
					.findViewById(R.id.gridview_xinpin);
			newArrivalsGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			newArrivalsGrid.setOnItemClickListener(new NewAppClickListener(this));
		}
		// Each adapter is built once; later calls hand it the current list, which a new load
		// replaces, and notify it.
		if (newArrivalsAdapter == null) {
			newArrivalsAdapter = new AppletAdapter(context, newArrivals);
			newArrivalsGrid.setAdapter(newArrivalsAdapter);
		} else {
			newArrivalsAdapter.setApplets(newArrivals);
			newArrivalsAdapter.notifyDataSetChanged();
		}

		// 精选程序列表重组
		if (selectedGrid == null) {
			selectedGrid = (GridView) rootView.findViewById(R.id.gridview_jingxuan);
			selectedGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			selectedGrid.setOnItemClickListener(new FeaturedAppClickListener(this));
		}
		if (selectedAdapter == null) {
			selectedAdapter = new AppletAdapter(context, selectedApplets);
			selectedGrid.setAdapter(selectedAdapter);
		} else {
			selectedAdapter.setApplets(selectedApplets);
			selectedAdapter.notifyDataSetChanged();
		}

		// 排行程序列表重组
		if (rankingGrid == null) {
			rankingGrid = (GridView) rootView.findViewById(R.id.gridview_youxiupaihang);
			rankingGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			rankingGrid.setOnItemClickListener(new GridItemClickListener(this));
		}
		if (rankingAdapter == null) {
			rankingAdapter = new AppletAdapter(context, rankingApplets);
			rankingGrid.setAdapter(rankingAdapter);
		} else {
			rankingAdapter.setApplets(rankingApplets);
			rankingAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化查看更多触发事件
	 */
	private void initMoreLinks() {
		// Runs on every onCreateView; with a reused layout it finds the same three views and gives
		// them fresh listeners.
		newArrivalsLayout = (LinearLayout) rootView.findViewById(R.id.layout_xinpin_more_root);
		selectedLayout = (LinearLayout) rootView.findViewById(R.id.layout_jingxuan_more_root);
		rankingLayout = (LinearLayout) rootView.findViewById(R.id.layout_youxiupaihang_more_root);

		newArrivalsLayout.setOnClickListener(new NewAppletMoreClickListener(this));
		selectedLayout.setOnClickListener(new SelectedAppletMoreClickListener(this));
		rankingLayout.setOnClickListener(new RankingMoreClickListener(this));
	}

	/**
	 * 添加指示点
	 */
	private void addIndicatorDots() {
		for (int i = 0; i < galleryItems.size(); i++) {
			ImageView view = new ImageView(context);
			// Dot ids equal their indexes 0 to n-1, so HomeGallerySelectedListener finds a dot
			// with findViewById(index).
			view.setId(i);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			// Size and padding come from dimension resources, truncated to whole pixels by the int
			// cast.
			int dotWidth = (int) context.getResources().getDimension(
					R.dimen.point_width);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
			view.setLayoutParams(params);
			int dotPadding = (int) context.getResources().getDimension(
					R.dimen.point_padding);
			view.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
			view.setImageResource(R.drawable.ic_focus);
			indicatorContainer.addView(view);
		}
	}

	/**
	 * 初始化焦点图画廊
	 */
	public void initBanner() {
		// 初始化画廊
		if (bannerGallery == null) {
			// Runs only while bannerGallery is null, so the dots and adapter come from the
			// galleryItems present at the first call.
			indicatorContainer = (LinearLayout) rootView
					.findViewById(R.id.ll_focus_indicator_container);
			addIndicatorDots();// 添加指示点

			bannerGallery = (MyGallery) rootView.findViewById(R.id.banner_gallery);

			Log.v("NFC1", bannerGallery.getHeight() + "-------");
			bannerGallery.setAdapter(new GalleryAdapter(HomeFragment.this,
					getActivity()));

			bannerGallery.setFocusable(true);

			// 点击事件
			bannerGallery.setOnItemClickListener(new HomeGalleryItemClickListener(this));
			// 选中点切换
			bannerGallery.setOnItemSelectedListener(new HomeGallerySelectedListener(this));
			// Starts at position galleryItems.size(), which the listeners map back to index 0;
			// e.g. with 4 entries, 4 % 4 = 0.
			bannerGallery.setSelection(galleryItems.size());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FileLogger.verbose("MainFragment-onCreateView()");

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_main, container, false);
		} else {
			// A reused layout is detached from its old parent first, because a view can have only
			// one parent.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		// Re-read on each creation, since the fragment may now be attached to a new activity
		// instance.
		app = (MyAppLication) getActivity().getApplication();
		mainActivity = (MainActivity) getActivity();
		context = getActivity();

		initMoreLinks();

		//如果网络可用，就请求服务器请求数据，否则，就从数据库中加载数据
		if (MyAppLication.isWifiConnected) {
			requestMainContent();
		} else {
			loadFromDb();
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		FileLogger.verbose("MainFragment-onDestroyView()");
	}

 

	@Override
	public void onStart() {
		super.onStart();
		// getDimensionPixelSize rounds to whole pixels and gives at least 1 for a nonzero size.
		bannerHeight = getResources().getDimensionPixelSize(
				R.dimen.gallery_view_height);
	}

	@Override
	public void onStop() {
		super.onStop();
		FileLogger.verbose("MainFragment-onStop()");
	}
}
