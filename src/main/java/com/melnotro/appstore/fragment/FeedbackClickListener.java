/*
 * Opens FeedbackActivity when the bound view is tapped, building the intent from the settings
 * fragment's context and launching it through that fragment.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.activity.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	FeedbackClickListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settings.context, FeedbackActivity.class);
		settings.startActivity(intent);
	}
}
