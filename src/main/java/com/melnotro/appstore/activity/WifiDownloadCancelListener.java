/*
 * Cancel button of the mobile-data prompt shown in Wi-Fi-only mode; it only closes the dialog, so
 * nothing is downloaded.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class WifiDownloadCancelListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	WifiDownloadCancelListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
