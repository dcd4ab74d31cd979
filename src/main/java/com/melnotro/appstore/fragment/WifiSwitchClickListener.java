package com.melnotro.appstore.fragment;

import android.view.View;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.PrefsHelper;

class WifiSwitchClickListener implements View.OnClickListener{

	final SettingsFragment settings;

	WifiSwitchClickListener(SettingsFragment so){
		super();
		settings = so;
	}
	
	@Override
	public void onClick(View view) {
		PrefsHelper helper = PrefsHelper.getInstance();
		// The stored preference is the source of truth, not the static flag, which another screen
		// may have changed.
		MyAppLication.wifiSwitchOn = helper.getBoolean(settings.getActivity(), MyAppLication.prefsFileName, MyAppLication.wifiSwitchKey);
		// Toggles the value: write the preference, redraw the icon, then update the shared flag so
		// all three stay in sync.
		if(MyAppLication.wifiSwitchOn){// 关

			helper.putBoolean(settings.getActivity(), MyAppLication.prefsFileName, MyAppLication.wifiSwitchKey,
					false);
			settings.updateWifiSwitch(false);
			MyAppLication.wifiSwitchOn = false;
		} else {// 开
			helper.putBoolean(settings.getActivity(), MyAppLication.prefsFileName, MyAppLication.wifiSwitchKey, true);
			settings.updateWifiSwitch(true);
			MyAppLication.wifiSwitchOn = true;
		}
	}
}
