/*
 * Click handler that finishes its AppletTypeActivity, the same effect as TypeBackListener.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class TypeCloseListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypeCloseListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
