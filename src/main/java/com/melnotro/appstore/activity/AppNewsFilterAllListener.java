/*
 * Handles a click on the “全员” filter: it hides newsOtherButton, shows newsQuanyuanButton, sets the
 * label text and passes the given fragment to switchFragment for the activity's news container.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.MyAppNewsOtherFragment;

/**
 * ”全员“ 点击事件
 * 
 * 
 */
class AppNewsFilterAllListener implements View.OnClickListener {
	final AppNewsActivity activity;
	final MyAppNewsOtherFragment replyList;

	AppNewsFilterAllListener(AppNewsActivity appNewsActivity,
			MyAppNewsOtherFragment myAppNewsOtherFragment) {
		this.activity = appNewsActivity;
		replyList = myAppNewsOtherFragment;
	}

	@Override
	public void onClick(View v) {
		// These two visibilities are the reverse of those set by the “楼主” listener.
		this.activity.newsOtherButton.setVisibility(View.GONE);
		this.activity.newsQuanyuanButton.setVisibility(View.VISIBLE);
		this.activity.louzhuView.setText("全员");
		activity.switchFragment(replyList, R.id.activity_appnews_container);

	}
}
