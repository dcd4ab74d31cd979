/*
 * Wraps one child from the layout and adds its own hint TextViews above and below it. It watches
 * vertical drags: a drag outward from the content's top or bottom edge that gets longer than
 * pullDistance shows the matching hint and calls the header or footer listener once. The
 * refreshing flag then blocks every further pull until the caller calls onHeaderRefreshComplete or
 * onFooterRefreshComplete. onInterceptTouchEvent takes the gesture away from the content, and
 * onTouchEvent continues it.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：布局里放一个列表或ScrollView。
 * 头部和尾部是自己的子View，不是列表的header/footer，列表的position不变。
 */
public class PullToRefreshView extends LinearLayout {

	private TextView headerView;
	private TextView footerView;
	private View contentView;
	private HeaderRefreshListener headerListener;
	private FooterRefreshListener footerListener;
	private boolean topViewPullEnable = true;
	private boolean refreshing;
	private int downY;
	private final int pullDistance;
	private final int touchSlop;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 40dp in pixels, for example 80 at density 2. It must be set before makeHintView runs,
		// because the padding is derived from it.
		pullDistance = (int) (40 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Hints are built hidden, with padding of pullDistance/4, which is 20px at density 2.
		headerView = makeHintView(context, "正在刷新...");
		footerView = makeHintView(context, "加载中...");
	}

	private TextView makeHintView(Context context, String hint) {
		TextView view = new TextView(context);
		view.setText(hint);
		view.setGravity(Gravity.CENTER);
		int padding = pullDistance / 4;
		view.setPadding(0, padding, 0, padding);
		view.setVisibility(View.GONE);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout child is captured before the hints are added. Once the header sits at index
		// 0, getChildAt(0) would return the header instead.
		contentView = getChildAt(0);
		// 内容占满头尾之外的空间，尾部显示时不会被挤出
		LayoutParams params = (LayoutParams) contentView.getLayoutParams();
		params.height = 0;
		params.weight = 1;
		// The header is inserted first and the footer appended last, so the order is header,
		// content, footer.
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(HeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setTopViewPullEnable(boolean enable) {
		topViewPullEnable = enable;
	}

	public void onHeaderRefreshComplete() {
		headerView.setVisibility(View.GONE);
		refreshing = false;
	}

	public void onFooterRefreshComplete() {
		footerView.setVisibility(View.GONE);
		refreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// 在边缘往外拉时拿走事件，列表开始滚动前就拦截
			int deltaY = (int) ev.getY() - downY;
			// Example with touchSlop 16 and pullDistance 80: a 50px drag down at the top is taken
			// over but starts nothing, and crossing 80 starts the refresh. Returning true sends
			// the rest of the gesture to onTouchEvent.
			if (Math.abs(deltaY) > touchSlop && canPull(deltaY)) {
				pull(deltaY);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			int deltaY = (int) ev.getY() - downY;
			if (canPull(deltaY)) {
				pull(deltaY);
			}
		}
		// Always true, so this view keeps getting the gesture's later moves.
		return true;
	}

	private boolean canPull(int deltaY) {
		// Only one refresh can run at a time, header or footer.
		if (refreshing) {
			return false;
		}
		if (deltaY > 0) {
			// A positive delta means the finger moved down. It counts only at the top, with
			// pulling enabled and a header listener set.
			return topViewPullEnable && headerListener != null && isAtTop();
		}
		// A negative delta pulls the footer. It needs a footer listener and the content at its
		// bottom, and a zero delta never pulls.
		return deltaY < 0 && footerListener != null && isAtBottom();
	}

	/**
	 * 拉动超过pullDistance时开始刷新。
	 */
	private void pull(int deltaY) {
		// deltaY is measured from the down position, so a slow drag fires once the total passes
		// the threshold. Setting refreshing stops a second call during the same drag.
		if (deltaY > pullDistance) {
			refreshing = true;
			headerView.setVisibility(View.VISIBLE);
			headerListener.onHeaderRefresh(this);
		} else if (deltaY < -pullDistance) {
			refreshing = true;
			footerView.setVisibility(View.VISIBLE);
			footerListener.onFooterRefresh(this);
		}
	}

	private boolean isAtTop() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			View first = list.getChildAt(0);
			// A list with no child views, such as an empty one, counts as being at the top.
			return first == null
					|| list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
		}
		return contentView.getScrollY() == 0;
	}

	private boolean isAtBottom() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			View last = list.getChildAt(list.getChildCount() - 1);
			// An empty list is never at the bottom, because last is null, so it cannot pull the
			// footer.
			return last != null && list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight();
		}
		// For a content that is not an AdapterView, a ScrollView-like ViewGroup with one child is
		// assumed. It is at the bottom when the scroll offset plus its own height reaches that
		// child's height.
		View child = ((ViewGroup) contentView).getChildAt(0);
		return contentView.getScrollY() + contentView.getHeight() >= child.getHeight();
	}
}
