/*
 * Click handler that finishes its AppletPaihangActivity, identical in effect to
 * PaihangCloseListener.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class PaihangExitListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangExitListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
