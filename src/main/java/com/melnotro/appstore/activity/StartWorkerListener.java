/*
 * Each click starts a new PublishWorkerThread given this listener, so repeated clicks run several
 * threads.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class StartWorkerListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    StartWorkerListener(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        (new PublishWorkerThread(this)).start();
    }
}
