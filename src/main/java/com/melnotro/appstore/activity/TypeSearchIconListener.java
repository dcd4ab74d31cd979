package com.melnotro.appstore.activity;

import android.view.View;

/**
 * Click listener for the search icon on the type screen. It holds its activity and does nothing
 * when clicked.
 */
class TypeSearchIconListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypeSearchIconListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
    }
}
