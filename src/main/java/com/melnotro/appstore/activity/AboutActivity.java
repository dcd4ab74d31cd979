/*
 * Builds the about screen: onCreate inflates the layout, sets up the shared title bar with only
 * the back button visible and the title set to "关于", then writes the app version into the version
 * label.
 */
package com.melnotro.appstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.R;

public class AboutActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private TextView rightButton;
	private ImageView searchButton;
	private TextView versionView;
	
	/**
	 * Reads MyAppLication.appVersion once at creation, so the label shows whatever value that
	 * field holds at that moment.
	 */
	private void showVersion(){
		versionView = (TextView) findViewById(R.id.tv_version);
		versionView.setText("当前版本号："+ MyAppLication.appVersion);
	}
	
	private void initTitleBar(){
		backButton = (ImageView) findViewById(R.id.img_title_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AboutCloseListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("关于");
		
		rightButton = (TextView) findViewById(R.id.tv_title_rightbtn);
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new AboutNoopListener(this));
		
		searchButton = (ImageView) findViewById(R.id.img_search);
		searchButton.setVisibility(View.GONE);
		searchButton.setOnClickListener(new AboutSearchIconListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView has to run before the two helpers, because every findViewById call inside
		// them would otherwise return null.
		setContentView(R.layout.activity_about);
		initTitleBar();
		showVersion();
	}
	
	
}
