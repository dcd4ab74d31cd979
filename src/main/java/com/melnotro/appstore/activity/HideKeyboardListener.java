/*
 * Click listener on the posting screen that swaps the photo container for the camera views and
 * then closes the soft keyboard. HIDE_NOT_ALWAYS leaves a keyboard up if it was forced open with
 * SHOW_FORCED. Because the views are switched first, they change even if the hiding step fails.
 */
package com.melnotro.appstore.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    HideKeyboardListener(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        // Swaps photoContainer for the camera views, then hides the keyboard; getCurrentFocus must
        // not be null.
        activity.photoContainer.setVisibility(View.GONE);
        activity.cameraView.setVisibility(View.VISIBLE);
        activity.photoContainerTwo.setVisibility(View.VISIBLE);
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
