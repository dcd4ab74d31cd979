/*
 * Click handler for AppletTypeActivity whose onClick does nothing.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class TypeNoopListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypeNoopListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
    }

}
