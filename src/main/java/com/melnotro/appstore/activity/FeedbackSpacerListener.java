package com.melnotro.appstore.activity;

import android.view.View;

class FeedbackSpacerListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSpacerListener(FeedbackActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }
}
