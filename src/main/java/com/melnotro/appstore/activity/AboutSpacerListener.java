package com.melnotro.appstore.activity;

import android.view.View;

class AboutSpacerListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutSpacerListener(AboutActivity owner) {
		activity = owner;
	}

	public void onClick(View v) {

	}

}
