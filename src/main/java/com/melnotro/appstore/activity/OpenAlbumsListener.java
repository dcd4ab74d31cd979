/*
 * Click listener that opens AlbumsActivity from AppFabiaotieziActivity with a plain intent and no
 * extras.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class OpenAlbumsListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    OpenAlbumsListener(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, AlbumsActivity.class);
        // The current screen is left running underneath.
        activity.startActivity(intent);
    }
}
