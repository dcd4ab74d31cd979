/*
 * Click handler for AppletPaihangActivity whose onClick does nothing, so taps have no effect.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class PaihangNoopListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangNoopListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
    }

}
