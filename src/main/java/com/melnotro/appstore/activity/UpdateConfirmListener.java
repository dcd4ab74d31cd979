package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback callback;
    final String apkUrl;

    UpdateConfirmListener(UpdateCheckCallback updatecheckcallback, String s)  {
        callback = updatecheckcallback;
        apkUrl = s;
    }

    public void onClick(DialogInterface dialoginterface, int i)  {
        dialoginterface.dismiss();
        // Passes the apk_url captured when the dialog was built, not one re-read from a response.
        callback.activity.startCheck(apkUrl);
    }
}
