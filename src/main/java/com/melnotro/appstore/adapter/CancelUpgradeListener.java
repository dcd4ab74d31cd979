/*
 * Closes the upgrade dialog; DownloadClickListener attaches it to the positive button, labelled 取消
 * (cancel), so nothing is downloaded.
 */
package com.melnotro.appstore.adapter;

import android.content.DialogInterface;

class CancelUpgradeListener implements DialogInterface.OnClickListener{
	final DownloadClickListener owner;
	
	CancelUpgradeListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
