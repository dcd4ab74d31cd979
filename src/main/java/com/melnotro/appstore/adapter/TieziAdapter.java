package com.melnotro.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnotro.appstore.R;

/**
 * 我发表的帖子列表: one row of item_tiezi for each entry of the tiezi_items array.
 */
public class TieziAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;

	public TieziAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = context.getResources().getStringArray(R.array.tiezi_items);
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
			convertView = inflater.inflate(R.layout.item_tiezi, parent, false);
		}
		((TextView) convertView).setText(items[position]);
		return convertView;
	}
}
