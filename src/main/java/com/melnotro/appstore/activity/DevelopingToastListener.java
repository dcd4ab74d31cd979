/*
 * Click listener for AppFabiaotieziActivity that shows a long toast with a fixed string, built on
 * the application context rather than the activity.
 */
package com.melnotro.appstore.activity;

import android.view.View;
import android.widget.Toast;

class DevelopingToastListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    DevelopingToastListener(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        // The same fixed message appears on every click.
        Toast.makeText(activity.getApplicationContext(), "\u6B63\u5728\u5F00\u53D1\u4E2D", Toast.LENGTH_LONG).show();
    }
}
