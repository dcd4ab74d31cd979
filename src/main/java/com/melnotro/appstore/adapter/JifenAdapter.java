package com.melnotro.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnotro.appstore.R;

/**
 * 积分记录列表: one row of item_jifen for each entry of the jifen_items array.
 */
public class JifenAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;

	public JifenAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = context.getResources().getStringArray(R.array.jifen_items);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_jifen, parent, false);
		}
		((TextView) convertView).setText(items[position]);
		return convertView;
	}
}
