/*
 * Click handler for MainActivity whose onClick does nothing, so taps are consumed with no effect.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class MainNoopListener implements View.OnClickListener {
    final MainActivity activity;

    MainNoopListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }
}
