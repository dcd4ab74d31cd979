/*
 * Horizontal scroll container for the detail screenshots. It can only be created through XML
 * inflation.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 详情页截图的横向滚动容器。
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
