/*
 * Gallery subclass for the home banner, inflated from XML.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页的横幅画廊。
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
