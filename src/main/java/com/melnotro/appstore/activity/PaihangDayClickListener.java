/*
 * Switches the ranking screen to its day view by showing only the first of the four focus markers.
 * It then puts a new AppletPaihangFragment, built on every click, into the ranking container with
 * the string "day".
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.AppletPaihangFragment;

class PaihangDayClickListener implements View.OnClickListener {

	final AppletPaihangActivity activity;

	PaihangDayClickListener(final AppletPaihangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.rankFragment = new AppletPaihangFragment();
		
		activity.focusImage1.setVisibility(View.VISIBLE);
		activity.focusImage2.setVisibility(View.GONE);
		activity.focusImage3.setVisibility(View.GONE);
		activity.focusImage4.setVisibility(View.GONE);
		
		activity.showFragment(activity.rankFragment, R.id.paihang_container,
								        "day");
	}
}
