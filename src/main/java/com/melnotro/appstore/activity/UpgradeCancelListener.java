/*
 * Button labeled cancel in the upgrade prompt; it only closes the dialog, leaving the installed
 * app as it is.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpgradeCancelListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	UpgradeCancelListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
