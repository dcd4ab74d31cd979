package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Click listener for the search icon of AppletPaihangActivity. It holds the activity and ignores
 * clicks.
 */
class PaihangSearchIconListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangSearchIconListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }
}
