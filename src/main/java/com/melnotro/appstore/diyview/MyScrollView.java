/*
 * Extends ScrollView without changing its behaviour; its only constructor takes attributes, so it
 * can be inflated from a layout but not built from a Context alone.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的纵向滚动容器。
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
