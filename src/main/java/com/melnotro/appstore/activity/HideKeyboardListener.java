package com.melnotro.appstore.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    HideKeyboardListener(AppFabiaotieziActivity appfabiaotieziactivity) {
        activity = appfabiaotieziactivity;
    }

    public void onClick(View view)  {
        // Swaps photoContainer for the camera views, then hides the keyboard; flag 2 is
        // HIDE_NOT_ALWAYS, and getCurrentFocus must not be null.
        activity.photoContainer.setVisibility(8);
        activity.cameraView.setVisibility(0);
        activity.photoContainerTwo.setVisibility(0);
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
    }
}
