/*
 * Shows the favourites list: onCreate inflates the layout and gives the ListView a FavoriteAdapter
 * built with this activity, which supplies the rows.
 */
package com.melnotro.appstore.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.adapter.FavoriteAdapter;

public class MyShouCangActivity extends BaseActivity {
	private ListView lv_myshoucang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myshoucang);
		lv_myshoucang = (ListView) findViewById(R.id.lv_shoucang);
		FavoriteAdapter adapter = new FavoriteAdapter(this);
		lv_myshoucang.setAdapter(adapter);

	}
}
