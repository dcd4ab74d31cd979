/*
 * Confirm button of the optional-update dialog; it acts like UpdateConfirmListener, closing the
 * dialog and downloading from the stored apk URL.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpdateOptionalConfirmListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback callback;
    final String apkUrl;

    UpdateOptionalConfirmListener(UpdateCheckCallback owner, String apkUrl)  {
        callback = owner;
        this.apkUrl = apkUrl;
    }

    public void onClick(DialogInterface dialog, int which)  {
        dialog.dismiss();
        callback.activity.downloadUpdate(apkUrl);
    }
}
