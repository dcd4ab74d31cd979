/*
 * Button handler for the success dialog of FeedbackResponseCallback; it only dismisses the dialog
 * and does not use owner.
 */
package com.melnotro.appstore.activity;

import android.content.DialogInterface;

class FeedbackDialogOkListener implements DialogInterface.OnClickListener {
    final FeedbackResponseCallback owner;

    FeedbackDialogOkListener(FeedbackResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
