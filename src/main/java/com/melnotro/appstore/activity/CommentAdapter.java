/*
 * Feeds the detail screen's comment list from activity.comments, one row per comment. Rows are
 * inflated once and then reused through a CommentViewHolder kept in the view's tag. Each row's
 * stars, user image and texts are refilled from the comment at its position via the activity's
 * setStarImages and showImage.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.diyview.MyImageView;

class CommentAdapter extends BaseAdapter {

	final AppletDetailActivity activity;
	/**
	 * Reassigned on every getView call, so it refers to the row being bound.
	 */
	private CommentViewHolder holder = null;

	CommentAdapter(AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 rows, so no row is bound.
		if (activity.comments != null && activity.comments.size() > 0) {
			return activity.comments.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for every position, so getItemAtPosition on this list yields no comment.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A null convertView means a fresh row: inflate it, find its nine views once and store the
		// holder in the tag; a recycled row just reads the holder back.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.view_listview_item_pinglun,
					null);

			holder = new CommentViewHolder(activity);
			holder.star1Image = (ImageView) convertView
					.findViewById(R.id.img_star1);
			holder.star2Image = (ImageView) convertView
					.findViewById(R.id.img_star2);
			holder.star3Image = (ImageView) convertView
					.findViewById(R.id.img_star3);
			holder.star4Image = (ImageView) convertView
					.findViewById(R.id.img_star4);
			holder.star5Image = (ImageView) convertView
					.findViewById(R.id.img_star5);

			holder.userImage = (MyImageView) convertView
					.findViewById(R.id.img_user);
			holder.userNameText = (TextView) convertView
					.findViewById(R.id.tv_user_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_pinglun_time);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_pinglun_content);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// The score string sets the five star images; the name line below is filled from the
		// comment's mobile model field.
		String starLevel = activity.comments.get(position).getScore();
		activity.setStarImages(starLevel, holder.star1Image, holder.star2Image,
				holder.star3Image, holder.star4Image, holder.star5Image);

		// 设置用户名
		holder.userNameText
				.setText(activity.comments.get(position).getMobile_model());
		Log.v("qwerty", activity.comments.get(position)
				.getComment_content());
		holder.contentText
				.setText(activity.comments.get(position).getComment_content()); // 设置评论信息
		holder.timeText
				.setText(activity.comments.get(position).getComment_date()); // 设置评论时间
		activity.showImage(holder.userImage, activity.comments.get(position)
				.getHeader_url());

		return convertView;
	}
}
