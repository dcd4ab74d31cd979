/*
 * On each move event over a HorizontalScrollView, it logs whether the content has reached its
 * right end.
 */
package com.melnotro.appstore.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.melnotro.appstore.util.FileLogger;

/**
 * 横向滑动监听
 * 
 * 
 */
class AppletDetailScrollListener implements View.OnTouchListener {
	final AppletDetailActivity activity;

	AppletDetailScrollListener(AppletDetailActivity appletDetailActivity) {
		this.activity = appletDetailActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The end counts as reached when child width ≤ scrollX + view width + 2. For example,
			// a child of 1000, a view of 400 and scrollX 598 give 1000 ≤ 1000.
			if (((HorizontalScrollView) view).getChildAt(0).getMeasuredWidth() <= view
					.getScrollX() + view.getWidth() + 2) {
				FileLogger.verbose("AppletDetailActivity-滑到底部了");
			} else {
				FileLogger.verbose("AppletDetailActivity-未滑到底部");
			}
			break;
		}
		// Returning false leaves the event to the scroll view's own handling.
		return false;
	}
}
