/*
 * Bottom navigation tab built in code as a vertical LinearLayout: an icon ImageView above a
 * centred TextView. setImgNav and setTvNav fill them after inflation.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航栏的一个标签：图标在上，文字在下。
 */
public class NavigateBarView extends LinearLayout {

	private ImageView imgNav;
	private TextView tvNav;

	public NavigateBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Clickable, so a press anywhere on the tab, not only on the icon or text, counts as a
		// click on this view.
		setClickable(true);
		imgNav = new ImageView(context);
		tvNav = new TextView(context);
		tvNav.setGravity(Gravity.CENTER);
		addView(imgNav, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(tvNav, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setImgNav(int resId) {
		imgNav.setImageResource(resId);
	}

	public void setTvNav(String text) {
		tvNav.setText(text);
	}
}
