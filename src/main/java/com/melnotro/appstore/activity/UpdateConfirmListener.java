/*
 * Confirm button of the forced-update dialog: closes the dialog and passes the stored apk URL to
 * WelcomeActivity.downloadUpdate, posting no handler message.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback callback;
    final String apkUrl;

    UpdateConfirmListener(UpdateCheckCallback owner, String apkUrl)  {
        callback = owner;
        this.apkUrl = apkUrl;
    }

    public void onClick(DialogInterface dialog, int which)  {
        dialog.dismiss();
        callback.activity.downloadUpdate(apkUrl);
    }
}
