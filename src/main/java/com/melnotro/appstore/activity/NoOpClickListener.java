/*
 * Click listener for MainActivity whose onClick returns at once without touching the view or the
 * activity.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MainActivity activity;

    NoOpClickListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
    }
}
