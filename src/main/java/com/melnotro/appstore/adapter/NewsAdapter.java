/*
 * Adapter that reads the news_items strings once and shows each one in an item_news row, which
 * must be a TextView.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melnotro.appstore.R;

/**
 * 回复列表: one row of item_news for each entry of the news_items array.
 */
public class NewsAdapter extends ArrayAdapter<String> {

	public NewsAdapter(Context context) {
		super(context, R.layout.item_news, context.getResources().getStringArray(R.array.news_items));
	}
}
