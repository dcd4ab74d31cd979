/*
 * Lists albums in a grid. onCreate puts an empty AlbumAdapter on the grid, then starts the shared
 * AlbumLoader with this activity as context and an AlbumsDataListener wrapping it. Finally it
 * routes grid taps to AlbumSelectListener.
 */
package com.melnotro.appstore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.AlbumAdapter;
import com.melnotro.appstore.album.Album;
import com.melnotro.appstore.util.AlbumLoader;

import java.util.List;

public class AlbumsActivity extends Activity {

	private GridView gridView;
	AlbumAdapter adapter ;
	private AlbumLoader loader;
	List<Album> albums;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.albums_gridview);
		// The grid and adapter are created first, so both exist before the loader is started and
		// before listeners are bound.
		initGridView() ;
		loadAlbums() ;
		bindListeners() ;
	}
	
	private void initGridView() {
		gridView = (GridView) findViewById(R.id.album_gridv);
		adapter = new AlbumAdapter(AlbumsActivity.this) ;
		gridView.setAdapter(adapter) ;
	}
	
	private void loadAlbums() {
		loader = AlbumLoader.getInstance() ;
		loader.setContext(AlbumsActivity.this);
		loader.setListener(new AlbumsDataListener(this));
		loader.execute(false);
	}
	
	private void bindListeners() {
		gridView.setOnItemClickListener(new AlbumSelectListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
