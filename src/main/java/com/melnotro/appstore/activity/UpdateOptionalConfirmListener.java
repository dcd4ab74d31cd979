package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpdateOptionalConfirmListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback callback;
    final String apkUrl;

    UpdateOptionalConfirmListener(UpdateCheckCallback updatecheckcallback, String s)  {
        callback = updatecheckcallback;
        apkUrl = s;
    }

    /**
     * Behaves exactly like UpdateConfirmListener; only the dialog it is attached to differs.
     */
    public void onClick(DialogInterface dialoginterface, int i)  {
        dialoginterface.dismiss();
        callback.activity.startCheck(apkUrl);
    }
}
