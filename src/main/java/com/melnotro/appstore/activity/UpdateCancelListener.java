/*
 * Cancel button of the optional-update dialog: closes it and, after 1000 ms, posts message 1 so
 * WelcomeHandler opens MainActivity.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback callback;

    UpdateCancelListener(UpdateCheckCallback owner)  {
        callback = owner;
    }

    public void onClick(DialogInterface dialog, int which)  {
        dialog.dismiss();
        callback.activity.welcomeHandler.sendEmptyMessageDelayed(1, 1000L);
    }
}
