/*
 * Lets the user browse gallery images in a grid. A GalleryImageQuery task scans for images in the
 * background and reports to GridImageScanListener, while AppGridAdapter draws each cell through
 * one shared ImageLoader. Item clicks, scrolling and the OK button each go to their own listener
 * class holding this activity, which can reach the package-private lists, maps, views and fade
 * animations below. The class to open next comes from the launching intent's "clazz" extra.
 */
package com.melnotro.appstore.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.util.AppGridAdapter;
import com.melnotro.appstore.util.GalleryImageQuery;
import com.melnotro.appstore.util.ImageLoader;
import com.melnotro.appstore.util.UriMap;

import java.util.ArrayList;
import java.util.TreeMap;

public class GridImage extends android.app.Activity {
	private GalleryImageQuery scanTask;
	AppGridAdapter gridAdapter;
	ImageLoader imageLoader;
	private GridView gridView;
	Class targetClass;
	View loadLayout;
	Button okButton;
	TextView selectedNumText;
	AlphaAnimation showAnimation;
    AlphaAnimation hideAnimation;

	ArrayList<Uri> imageUris = new ArrayList<Uri>();

	ArrayList<Long> imageIds = new ArrayList<Long>();

	/**
	 * A TreeMap keeps its entries ordered by the Long key.
	 */
	TreeMap<Long, Uri> uriMap = new TreeMap<Long, Uri>();
	UriMap selection = new UriMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdcard);
		initViews();
		initData();

	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.sdcard);
		loadLayout=findViewById(R.id.load_layout);
		okButton=(Button) findViewById(R.id.ok_btn);
		selectedNumText=(TextView) findViewById(R.id.selected_num);
	}

	private void initData() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			// Stays null when the intent has no extras; a stored value that is not a Class makes
			// this cast throw ClassCastException.
			targetClass=(Class) bundle.get("clazz");
		}else{
			Log.i(GridImage.class.getSimpleName(), "bundle == null");
		}
		
		imageLoader = new ImageLoader(this);
		/* 设置默认图片 */
		Bitmap defaultPhoto = Bitmap.createBitmap(new int[] { 0x00000000 }, 1,1, Bitmap.Config.ARGB_8888);
		// The default bitmap is a single ARGB pixel with alpha 0, so a cell whose image has not
		// loaded yet shows nothing.
		imageLoader.setDefaultBitmap(defaultPhoto);
		gridAdapter = new AppGridAdapter(imageLoader, this);
		// The adapter is attached to the grid before the scan starts.
		gridView.setAdapter(gridAdapter);
		startScan();
		initAnimations();
		bindItemClick();
		bindScroll();
		bindOkButton();
		
	}
	
    private void initAnimations() {
        // Both fades last 200 ms, and setFillAfter keeps the final alpha after the animation ends
        // instead of snapping back.
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200);
        showAnimation.setFillAfter(true);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);
    }

    // 开始扫描获取adapter所需的数据
	private void startScan() {
		scanTask = new GalleryImageQuery(this);
		scanTask.setListener(new GridImageScanListener(this));
		scanTask.execute();

	}

	private void bindItemClick() {
		gridView.setOnItemClickListener(new GridImageItemClickListener(this));
	}
	
	private void bindScroll() {
		gridView.setOnScrollListener(new GridImageScrollListener(this));
		
	}
	
	private void bindOkButton(){
		okButton.setOnClickListener(new GridImageConfirmListener(this));
	}

	/**
	 * Returns false for both a null list and an empty one.
	 */
	static boolean isNotEmpty(ArrayList list) {
		return list != null && list.size() > 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The scan task is marked cancelled when the activity is destroyed.
		scanTask.setCancelled(true);
		imageLoader.setFastScrolling(true);
	}

}
