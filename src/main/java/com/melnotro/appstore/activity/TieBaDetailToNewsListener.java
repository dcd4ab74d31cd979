/*
 * Opens AppNewsActivity when any comment row in the post detail list is tapped. The tapped
 * position and id are not passed to the new screen.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击评论跳转到评论详情界面
 * 
 * 
 */
class TieBaDetailToNewsListener implements AdapterView.OnItemClickListener {
	final AppTieBaDetailActivity activity;

	TieBaDetailToNewsListener(AppTieBaDetailActivity appTieBaDetailActivity) {
		this.activity = appTieBaDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity.context,
				AppNewsActivity.class);
		this.activity.startActivity(intent);
	}
}
