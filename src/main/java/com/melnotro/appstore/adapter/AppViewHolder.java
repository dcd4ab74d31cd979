/*
 * Caches the row views of an app list item; the click and dialog listeners keep the same instance,
 * so they change the visible row's operation button, pause button and label directly.
 */
package com.melnotro.appstore.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotro.appstore.diyview.MyImageView;

class AppViewHolder {
	public RelativeLayout rootLayout;
	public MyImageView appIcon;
	public ImageView starView1;
	public ImageView starView2;
	public ImageView starView3;
	public ImageView starView4;
	public ImageView starView5;
	public Button operationButton;
	public TextView nameView;
	public TextView typeView;
	public TextView percentView;
	public ImageButton pauseButton;
	public ProgressBar progressBar;
}
