/*
 * Click handler that ends its AppletPaihangActivity with finish, the same effect as
 * PaihangExitListener.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class PaihangCloseListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangCloseListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
