/*
 * Feeds an endlessly scrolling banner Gallery for HomeFragment. It reports a near-infinite count
 * and maps each position onto the fragment's galleryItems by remainder, so scrolling keeps cycling
 * through the same banners. Each row is a MyImageView that is reused through a GalleryViewHolder
 * tag and filled by the activity's showImage with the item's image URL.
 */
package com.melnotro.appstore.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.diyview.MyImageView;

public class GalleryAdapter extends BaseAdapter {
		private Context context;
		final HomeFragment fragment;
		public GalleryAdapter(HomeFragment fragment, Context context)
		{
			this.fragment = fragment;
			this.context = context;
		}
		
		@Override
		public int getCount() {
			//返回一个巨大的数字，实现无限循环滑动
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId return the raw position, not the banner item it maps to.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			GalleryViewHolder tag;
			// A new MyImageView is built only when there is no view to recycle; either way its
			// image is then cleared and reloaded, where with 3 items position 7 shows item 7 % 3 =
			// 1, and galleryItems needs at least one entry because its size is the divisor.
			if (convertView == null) {
				tag = new GalleryViewHolder();
				MyImageView iv = new MyImageView(context);
				view = iv;
				iv.setAdjustViewBounds(true);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				// Width comes from the gallery_item_width dimension and height from bannerHeight,
				// so bannerHeight must be set before the first view is built.
				iv.setLayoutParams(new Gallery.LayoutParams((int)fragment.mainActivity.getResources().getDimension(R.dimen.gallery_item_width),fragment.bannerHeight));
				tag.imageView = (MyImageView) view;
				view.setTag(tag);
			} else {
				tag = (GalleryViewHolder) view.getTag();
			}
			//清空原有的图片
			tag.imageView.setImageDrawable(null);
			//position是巨大的数字，需要对size()取余，确保下标在有效范围内
			fragment.mainActivity.showImage(tag.imageView,fragment.galleryItems.get(position%fragment.galleryItems.size()).getImg_url());
			return view;
		}
		
	}
