/*
 * Cancel handler for the mobile-data prompt raised when onlyWifiDownload is set; it only dismisses
 * the dialog and leaves the row untouched.
 */
package com.melnotro.appstore.adapter;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener{
	final DownloadClickListener owner;
	
	CancelDownloadListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
