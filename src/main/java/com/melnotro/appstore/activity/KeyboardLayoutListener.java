package com.melnotro.appstore.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 测量键盘的高度
 *
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Stores two heights on the activity on every layout pass: keyboardHeight gets the root height
	 * minus the visible frame height, and rootHeight gets the root height.
	 */
	final AppFabiaotieziActivity activity;
	final RelativeLayout layout;

	KeyboardLayoutListener(AppFabiaotieziActivity appFabiaotieziActivity,
			RelativeLayout rootView) {
		this.activity = appFabiaotieziActivity;
		layout = rootView;
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		this.layout.getWindowVisibleDisplayFrame(rect);
		int displayHight = this.layout.getRootView().getHeight();
		// 获得界面可视部分的高度
		int hight = rect.bottom - rect.top;
		// 获得键盘高度
		int keyHight = displayHight - hight;
		// For example, a root of 1920 and a visible frame from 60 to 1160 give
		// keyboardHeight = 1920 - 1100 = 820.
		this.activity.keyboardHeight = keyHight;
		this.activity.rootHeight = displayHight;
	}
}
