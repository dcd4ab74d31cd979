/*
 * Backs a grid of image thumbnails keyed by long ids, where each cell shows the image and a
 * checkbox. The id list and checked states are filled through setters that return the adapter for
 * chaining. getView reuses recycled cells through a ViewHolder stored in a tag and leaves the
 * image loading to ImageLoader.
 */
package com.melnotro.appstore.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.melnotro.appstore.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AppGridAdapter extends BaseAdapter {

	/**
	 * Each id serves as the adapter's item id and as the key into checkedStates and ImageLoader.
	 */
	private ArrayList<Long> imageIds = new ArrayList<Long>();

	/**
	 * An id missing from this map is shown as unchecked.
	 */
	private HashMap<Long, Boolean> checkedStates = new HashMap<Long, Boolean>();

	private ImageLoader imageLoader;

	private LayoutInflater layoutInflater;

	public AppGridAdapter putChecked(Long key, Boolean value) {
		checkedStates.put(key, value);
		return this;
	}

	/**
	 * Keeps the list that is passed in rather than a copy, so later changes to it show up after
	 * notifyDataSetChanged.
	 */
	public AppGridAdapter setItemIds(ArrayList<Long> list) {
		this.imageIds = list;
		return this;
	}

	public AppGridAdapter(ImageLoader imageLoader, Context context) {
		super();
		this.imageLoader = imageLoader;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return imageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return imageIds.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			view = layoutInflater.inflate(R.layout.item, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.imageView);
			holder.checkBox = (CheckBox) view.findViewById(R.id.select_btn);
			// Stored under a resource-id key, so the view's plain tag stays free.
			view.setTag(R.id.holder_tag, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.holder_tag);
		}

		// 设置选择状态.
		long thumbnailId = imageIds.get(position);
		// Set on every bind, because a recycled view still shows the checkbox state of its
		// previous item.
		holder.checkBox.setChecked(checkedStates.containsKey(thumbnailId) ? checkedStates
				.get(thumbnailId) : false);

		// Shows a cached image at once, or puts in a placeholder and loads the image in the
		// background.
		imageLoader.displayImage(thumbnailId, holder.thumbnail);
		return view;
	}
}
