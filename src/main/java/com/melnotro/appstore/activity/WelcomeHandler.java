/*
 * Ends the welcome screen on delayed messages from the update flow: what 1 opens MainActivity and
 * finishes, what 2 only finishes.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity owner) {
        activity = owner;
    }

    public void handleMessage(Message message) {
        // Any other what value is ignored.
        switch(message.what) {
            case 1:
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 2:
                activity.finish();
                break;
        }
    }
}
