/*
 * Click handler bound to an AboutActivity whose onClick does nothing, so taps on its view have no
 * effect.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class AboutNoopListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutNoopListener(AboutActivity owner) {
		activity = owner;
	}

	public void onClick(View v) {

	}

}
