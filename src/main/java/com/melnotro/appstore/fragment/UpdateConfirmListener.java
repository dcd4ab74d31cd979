/*
 * Confirm button of the optional-update dialog: closes it, then asks the main activity to download
 * the captured APK URL, the same steps as the forced-update confirm.
 */
package com.melnotro.appstore.fragment;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener{

	final SettingsUpdateResponseListener owner;
	final String apkUrl;

	UpdateConfirmListener(SettingsUpdateResponseListener owner,String url){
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
