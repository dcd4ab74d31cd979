/*
 * Adapter that reads the jifen_items strings once and binds each one into an item_jifen row, whose
 * root must be a TextView.
 */
package com.melnotro.appstore.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melnotro.appstore.R;

/**
 * 积分记录列表: one row of item_jifen for each entry of the jifen_items array.
 */
public class JifenAdapter extends ArrayAdapter<String> {

	public JifenAdapter(Context context) {
		super(context, R.layout.item_jifen, context.getResources().getStringArray(R.array.jifen_items));
	}
}
