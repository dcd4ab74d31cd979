/*
 * TextView for the detail description text. It has only the XML-inflation constructor.
 */
package com.melnotro.appstore.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 详情介绍文字。
 */
public class JustifyTextView extends TextView {

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
