/*
 * Holds a grid cell's image and checkbox so AppGridAdapter can skip findViewById when it reuses a
 * view.
 */
package com.melnotro.appstore.util;

import android.widget.CheckBox;
import android.widget.ImageView;

public class ViewHolder {
	ImageView thumbnail;
	CheckBox checkBox;
}
