/*
 * Toggles the Wi-Fi-only download setting: it writes the opposite of the stored boolean back to
 * preferences, updates the settings switch icon, and mirrors the new value into the static
 * onlyWifiDownload.
 */
package com.melnotro.appstore.fragment;

import android.view.View;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.PrefsHelper;

class WifiSwitchClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	WifiSwitchClickListener(SettingsFragment settings){
		super();
		this.settings = settings;
	}
	
	@Override
	public void onClick(View view) {
		PrefsHelper helper = PrefsHelper.getInstance();
		// The flag is reread from preferences before toggling, so the stored value, not the static
		// copy, decides the new state.
		MyAppLication.onlyWifiDownload = helper.getBoolean(settings.getActivity(), MyAppLication.appStoreTag, MyAppLication.onlyWifiDownloadKey);
		if(MyAppLication.onlyWifiDownload){// 关

			helper.putBoolean(settings.getActivity(), MyAppLication.appStoreTag, MyAppLication.onlyWifiDownloadKey,
					false);
			settings.updateWifiSwitch(false);
			MyAppLication.onlyWifiDownload = false;
		} else {// 开
			helper.putBoolean(settings.getActivity(), MyAppLication.appStoreTag, MyAppLication.onlyWifiDownloadKey, true);
			settings.updateWifiSwitch(true);
			MyAppLication.onlyWifiDownload = true;
		}
	}
}
