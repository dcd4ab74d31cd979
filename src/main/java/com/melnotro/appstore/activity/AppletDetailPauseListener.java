/*
 * Handles the pause button on the detail screen: it hides the pause button, shows the main action
 * button again with no text and the pause drawable, then cancels the download for the screen's
 * applet id.
 */
package com.melnotro.appstore.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnotro.appstore.R;

class AppletDetailPauseListener implements View.OnClickListener {

	final AppletDetailActivity activity;

	AppletDetailPauseListener(final AppletDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击暂停下载按钮后，暂停按钮隐藏，操作按钮显示并标记暂停按钮；取消当前任务
		activity.pauseButton.setVisibility(View.INVISIBLE);
		activity.operButton.setVisibility(View.VISIBLE);
		activity.operButton.setText("");
		Drawable drawable = activity.getBaseContext().getResources()
				.getDrawable(R.drawable.btn_pause);
		activity.operButton.setBackground(drawable);
		
		activity.cancelDownload(activity.appId); // 取消下载
	}
}
