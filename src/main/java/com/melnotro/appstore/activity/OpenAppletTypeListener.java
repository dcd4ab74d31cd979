/*
 * Click listener that opens AppletTypeActivity from MainActivity through an explicit intent
 * without extras.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class OpenAppletTypeListener implements View.OnClickListener {

    final MainActivity activity;

    OpenAppletTypeListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, AppletTypeActivity.class);
        // MainActivity stays on the back stack.
        activity.startActivity(intent);
    }
}
