package com.melnotro.appstore.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AppFabiaotieziHandler extends Handler {

    final AppFabiaotieziActivity activity;

    AppFabiaotieziHandler(AppFabiaotieziActivity appfabiaotieziactivity) {
        activity = appfabiaotieziactivity;
    }

    public void handleMessage(Message message) {
        if(message.what == 0) {
            // Place the photo container 75px above the computed panel top
            Log.v("wsx123", (new StringBuilder()).append("").append(activity.posX - (activity.posY + 75F)).toString());
            // Example: posX 1200 and posY 300 give Y 825. The position is set before the
            // container becomes visible.
            activity.photoContainer.setY(activity.posX - (activity.posY + 75F));
            activity.photoContainer.setVisibility(0);
        }
    }
}
