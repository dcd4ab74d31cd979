/*
 * Forwards a tap on the bound view to the settings fragment's checkUpdate, which sends the
 * version-check request.
 */
package com.melnotro.appstore.fragment;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	CheckUpdateClickListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}
	
	@Override
	public void onClick(View v) {
		settings.checkUpdate();
	}
}
