/*
 * Click listener that opens AppletPaihangActivity from MainActivity with a plain intent and no
 * extras.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class OpenAppletRankListener implements View.OnClickListener {

    final MainActivity activity;

    OpenAppletRankListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, AppletPaihangActivity.class);
        // MainActivity is not finished, so back returns to it.
        activity.startActivity(intent);
    }
}
