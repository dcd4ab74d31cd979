/*
 * Opens the system NFC settings screen for a result with request code 1, which
 * SettingsFragment.onActivityResult matches to refresh its NFC switch icon.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class NfcSettingsClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	NfcSettingsClickListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
		settings.startActivityForResult(intent, 1);
	}
}
