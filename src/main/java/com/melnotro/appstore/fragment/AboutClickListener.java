/*
 * Opens AboutActivity when the bound view is tapped, building the intent from the settings
 * fragment's context and starting it through that fragment.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.activity.AboutActivity;

class AboutClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	AboutClickListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settings.context, AboutActivity.class);
		settings.startActivity(intent);
	}
}
