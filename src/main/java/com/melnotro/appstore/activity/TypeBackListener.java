/*
 * Click handler that finishes its AppletTypeActivity, the same effect as TypeCloseListener.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class TypeBackListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypeBackListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
