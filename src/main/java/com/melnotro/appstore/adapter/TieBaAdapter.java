package com.melnotro.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnotro.appstore.R;

/**
 * 贴吧的帖子列表: one row of item_tieba for each entry of the tieba_items array.
 */
public class TieBaAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;

	public TieBaAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		items = context.getResources().getStringArray(R.array.tieba_items);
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
			convertView = inflater.inflate(R.layout.item_tieba, parent, false);
		}
		((TextView) convertView).setText(items[position]);
		return convertView;
	}
}
