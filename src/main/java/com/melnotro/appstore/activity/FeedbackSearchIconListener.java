/*
 * Click listener for the feedback screen's search icon. It holds its activity, and a click does
 * nothing.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class FeedbackSearchIconListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSearchIconListener(FeedbackActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }
}
