/*
 * Holds the nine views of one comment row so CommentAdapter can refill a recycled row without
 * looking them up again; the adapter fills the fields right after inflating.
 */
package com.melnotro.appstore.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.diyview.MyImageView;

class CommentViewHolder {

	final AppletDetailActivity activity;

	public ImageView star1Image;
	public ImageView star2Image;
	public ImageView star3Image;
	public ImageView star4Image;
	public ImageView star5Image;
	public TextView userNameText;
	public TextView contentText;
	public TextView timeText;
	public MyImageView userImage;

	CommentViewHolder(AppletDetailActivity activity) {
		this.activity = activity;
	}
}
