/*
 * Shows the images of one album in a grid backed by AlbumImageAdapter; the album arrives as a
 * serialized Album under the "imagelist" extra. Grid taps go to AlbumItemClickListener, which is
 * handed this activity. The back button finishes the screen, and the sure button forwards
 * selectedImages to SelectedImagesActivity under "selectIma".
 */
package com.melnotro.appstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.AlbumImageAdapter;
import com.melnotro.appstore.album.Album;
import com.melnotro.appstore.album.ImageItem;

import java.util.ArrayList;

public class AlbumItemActivity extends Activity implements View.OnClickListener {
	
	private GridView gridView ;
	private TextView backButton , sureButton ;
	AlbumImageAdapter adapter ;
	/**
	 * Starts empty in initViews and is package-visible; nothing in this class adds to it.
	 */
	ArrayList<ImageItem> selectedImages ;
	Album album ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.album_item_images);
		initViews() ;
		bindListeners() ;
	}
	
	private void initViews() {
		gridView = (GridView) findViewById(R.id.album_item_gridv);
		backButton = (TextView) findViewById(R.id.back) ;
		sureButton = (TextView) findViewById(R.id.sure) ;
		selectedImages = new ArrayList<ImageItem>() ;
		// The launching Intent must carry this extra; without it album is null and the next line
		// throws.
		album = (Album) getIntent().getSerializableExtra("imagelist") ;
		adapter = new AlbumImageAdapter(album.getImages() , this) ;
		gridView.setAdapter(adapter) ;
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this) ;
		sureButton.setOnClickListener(this) ;
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back :
			finish() ;
			break ;
		case R.id.sure :
			Intent intent = new Intent(AlbumItemActivity.this, SelectedImagesActivity.class) ;
			intent.putExtra("selectIma", selectedImages) ;
			startActivity(intent);
			break ;
		default : 
			break ;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
