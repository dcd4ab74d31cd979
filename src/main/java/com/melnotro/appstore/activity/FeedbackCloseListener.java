/*
 * Click handler that ends its FeedbackActivity by calling finish on each click.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCloseListener(FeedbackActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
