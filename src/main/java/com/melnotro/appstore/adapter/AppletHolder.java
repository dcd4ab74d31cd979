/*
 * View holder for one applet row: the icon, the name, category, price and download texts, and five
 * star images, so a recycled row can reuse its views without looking them up again.
 */
package com.melnotro.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnotro.appstore.diyview.MyImageView;

class AppletHolder {
	public MyImageView image;
	public TextView appName;
	public TextView category;
	public TextView priceView;
	public TextView downloadView;
	public ImageView star1;
	public ImageView star2;
	public ImageView star3;
	public ImageView star4;
	public ImageView star5;
}
