/*
 * Cancel button of the mobile-data download prompt shown when Wi-Fi-only is off; it only closes
 * the dialog.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class MobileDownloadCancelListener implements DialogInterface.OnClickListener {

	final AppletDetailDownloadListener downloadListener;

	MobileDownloadCancelListener(AppletDetailDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
