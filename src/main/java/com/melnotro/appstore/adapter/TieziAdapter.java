/*
 * Adapter that reads the tiezi_items strings once and puts each one into an item_tiezi row, which
 * must be a TextView.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melnotro.appstore.R;

/**
 * 我发表的帖子列表: one row of item_tiezi for each entry of the tiezi_items array.
 */
public class TieziAdapter extends ArrayAdapter<String> {

	public TieziAdapter(Context context) {
		super(context, R.layout.item_tiezi, context.getResources().getStringArray(R.array.tiezi_items));
	}
}
