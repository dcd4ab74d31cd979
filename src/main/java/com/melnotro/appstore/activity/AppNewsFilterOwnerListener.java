/*
 * Handles a click on the “楼主” filter: it sets the label, shows newsOtherButton, hides
 * newsQuanyuanButton and passes the given MyNewsFragment to switchFragment for the news container.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.MyNewsFragment;

/**
 * 楼主 按钮点击事件
 * 
 * 
 */
class AppNewsFilterOwnerListener implements View.OnClickListener {
	final AppNewsActivity activity;
	final MyNewsFragment replyList;

	AppNewsFilterOwnerListener(AppNewsActivity appNewsActivity,
			MyNewsFragment myNewsFragment) {
		this.activity = appNewsActivity;
		replyList = myNewsFragment;
	}

	@Override
	public void onClick(View v) {
		this.activity.louzhuView.setText("楼主");
		this.activity.newsOtherButton.setVisibility(View.VISIBLE);
		this.activity.newsQuanyuanButton.setVisibility(View.GONE);
		// This is the same container id the “全员” listener uses, so both filters target one slot in
		// the layout.
		activity.switchFragment(replyList, R.id.activity_appnews_container);

	}
}
