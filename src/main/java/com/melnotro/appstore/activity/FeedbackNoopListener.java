/*
 * Click handler for FeedbackActivity whose onClick does nothing, so taps are swallowed.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class FeedbackNoopListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackNoopListener(FeedbackActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }

}
