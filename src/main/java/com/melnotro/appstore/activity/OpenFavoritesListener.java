/*
 * Click listener that opens MyShouCangActivity from MainActivity through an explicit intent
 * without extras; MainActivity stays on the back stack.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class OpenFavoritesListener implements View.OnClickListener {

    final MainActivity activity;

    OpenFavoritesListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, MyShouCangActivity.class);
        activity.startActivity(intent);
    }
}
