package com.melnotro.appstore.activity;

import android.view.View;

class TypeSpacerListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypeSpacerListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
    }
}
