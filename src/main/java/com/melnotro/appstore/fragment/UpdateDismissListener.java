package com.melnotro.appstore.fragment;

import android.content.DialogInterface;

/**
 * Negative button of the optional-update dialog. It closes the prompt without downloading.
 */
class UpdateDismissListener implements DialogInterface.OnClickListener{

	final SettingsUpdateResponseListener owner;

	UpdateDismissListener(SettingsUpdateResponseListener owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
