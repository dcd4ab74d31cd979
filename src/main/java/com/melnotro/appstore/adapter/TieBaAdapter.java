/*
 * Adapter that reads the tieba_items strings once and puts each one into an item_tieba row, which
 * must be a TextView.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melnotro.appstore.R;

/**
 * 贴吧的帖子列表: one row of item_tieba for each entry of the tieba_items array.
 */
public class TieBaAdapter extends ArrayAdapter<String> {

	public TieBaAdapter(Context context) {
		super(context, R.layout.item_tieba, context.getResources().getStringArray(R.array.tieba_items));
	}
}
