/*
 * Shows a list screen titled "悬赏贴" through a TieBaAdapter built from this activity alone. The edit
 * icon goes to TieBaDetailToPostListener and list taps go to TieBaDetailToNewsListener, both given
 * this activity. The back icon is made visible but gets no listener here.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.TieBaAdapter;
import com.melnotro.appstore.diyview.MyListView;

public class AppTieBaDetailActivity extends BaseActivity {
	Context context;

	private MyListView listView;
	private ImageView backButton;
	private TextView titleView;
	private ImageView editButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applettiebadetail);

		listView = (MyListView) findViewById(R.id.lv_applettiebadetail);

		backButton = (ImageView) findViewById(R.id.img_title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		editButton = (ImageView) findViewById(R.id.img_bianji);
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(new TieBaDetailToPostListener(this));
		titleView.setText("悬赏贴");
		backButton.setVisibility(View.VISIBLE);

		// Package-visible reference to this activity, set after the views are wired.
		context = this;

		TieBaAdapter tieBaAdapter = new TieBaAdapter(this);
		listView.setAdapter(tieBaAdapter);
		listView.setOnItemClickListener(new TieBaDetailToNewsListener(this));
	}
}
