/*
 * Opens AppFabiaotieziActivity, using the detail activity's context, when the 发表 button on the
 * post detail screen is clicked.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

/**
 * 发表 点击事件
 * 
 */
class TieBaDetailToPostListener implements View.OnClickListener {
	final AppTieBaDetailActivity activity;

	TieBaDetailToPostListener(AppTieBaDetailActivity appTieBaDetailActivity) {
		this.activity = appTieBaDetailActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context,
				AppFabiaotieziActivity.class);
		this.activity.startActivity(intent);
	}
}
