/*
 * List adapter built from a string array resource. The constructor reads the array once, and the
 * row layout item_favorite must itself be a TextView, because this ArrayAdapter constructor writes
 * each string into it.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melnotro.appstore.R;

/**
 * 收藏列表: one row of item_favorite for each entry of the favorite_items array.
 */
public class FavoriteAdapter extends ArrayAdapter<String> {

	public FavoriteAdapter(Context context) {
		super(context, R.layout.item_favorite, context.getResources().getStringArray(R.array.favorite_items));
	}
}
