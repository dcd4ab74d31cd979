/*
 * Click listener for a view on the About screen. It keeps a reference to its owning activity, and
 * a click does nothing.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class AboutSearchIconListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutSearchIconListener(AboutActivity owner) {
		activity = owner;
	}

	public void onClick(View v) {

	}

}
