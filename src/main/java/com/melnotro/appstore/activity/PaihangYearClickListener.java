/*
 * Switches the ranking screen to its year view by showing only the third of the four focus
 * markers. It then puts a new AppletPaihangFragment, built on every click, into the ranking
 * container with "year".
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.AppletPaihangFragment;

class PaihangYearClickListener implements View.OnClickListener {

	final AppletPaihangActivity activity;

	PaihangYearClickListener(final AppletPaihangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.focusImage1.setVisibility(View.GONE);
		activity.focusImage2.setVisibility(View.GONE);
		activity.focusImage3.setVisibility(View.VISIBLE);
		activity.focusImage4.setVisibility(View.GONE);
		
		activity.rankFragment = new AppletPaihangFragment();
		activity.showFragment(activity.rankFragment, R.id.paihang_container,
									 "year");
	}
}
