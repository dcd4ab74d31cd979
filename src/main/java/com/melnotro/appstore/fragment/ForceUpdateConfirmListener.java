/*
 * Confirm button of the forced-update dialog: closes the dialog, then has the main activity
 * download the APK URL captured when the dialog was built.
 */
package com.melnotro.appstore.fragment;

import android.content.DialogInterface;

class ForceUpdateConfirmListener implements DialogInterface.OnClickListener{

	final SettingsUpdateResponseListener owner;
	final String apkUrl;

	ForceUpdateConfirmListener(SettingsUpdateResponseListener owner,String url){
		super();
		this.owner = owner;
		apkUrl = url;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.settings.mainActivity.downloadUpdate(apkUrl);
	}
}
