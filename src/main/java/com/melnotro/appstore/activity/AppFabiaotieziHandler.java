package com.melnotro.appstore.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class AppFabiaotieziHandler extends Handler {

    final AppFabiaotieziActivity activity;

    AppFabiaotieziHandler(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void handleMessage(Message message) {
        if(message.what == 0) {
            // Place the photo container 75px above the computed panel top
            Log.v("wsx123", "" + (activity.rootHeight - (activity.keyboardHeight + 75F)));
            // Example: rootHeight 1200 and keyboardHeight 300 give Y 825. The position is set
            // before the container becomes visible.
            activity.photoContainer.setY(activity.rootHeight - (activity.keyboardHeight + 75F));
            activity.photoContainer.setVisibility(View.VISIBLE);
        }
    }
}
