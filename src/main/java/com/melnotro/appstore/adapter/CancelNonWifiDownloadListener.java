/*
 * Cancel handler for the mobile-data prompt raised when onlyWifiDownload is off; dismissing the
 * dialog is all it does, so no download starts.
 */
package com.melnotro.appstore.adapter;

import android.content.DialogInterface;

class CancelNonWifiDownloadListener implements DialogInterface.OnClickListener{
	
	final DownloadClickListener owner;
	
	CancelNonWifiDownloadListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
