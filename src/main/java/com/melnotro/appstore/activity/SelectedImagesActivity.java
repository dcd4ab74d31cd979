/*
 * Shows the images passed in through the "selectIma" intent extra in a grid with back and confirm
 * text buttons. The activity handles both button clicks itself, while grid item clicks go to a
 * NoOpItemClickListener holding it.
 */
package com.melnotro.appstore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.SelectedImagesAdapter;
import com.melnotro.appstore.album.ImageItem;

import java.util.ArrayList;

public class SelectedImagesActivity extends Activity implements View.OnClickListener{

	private GridView gridView;
	private TextView backText,sureText;
	private SelectedImagesAdapter imageAdapter;
	private ArrayList<ImageItem> selectedImages;

	/** 初始化控件 */
	private void initViews() {
		gridView = (GridView) findViewById(R.id.selected_images_gridv);
		backText = (TextView) findViewById(R.id.back);
		sureText = (TextView) findViewById(R.id.sure);
		// The unchecked cast yields null when the extra is missing, and the adapter receives the
		// list as it is.
		selectedImages = (ArrayList<ImageItem>) getIntent().getSerializableExtra("selectIma");
		imageAdapter = new SelectedImagesAdapter(this, selectedImages);
		gridView.setAdapter(imageAdapter);
	}

	/** 为控件绑定监听事件 */
	private void bindListeners() {
		backText.setOnClickListener(this);
		sureText.setOnClickListener(this);
		gridView.setOnItemClickListener(new NoOpItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Back finishes the activity, confirm only shows a toast, and any other view id is
		// ignored.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sure:
			Toast.makeText(this, "上传等操作", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selected_images_grid);
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
