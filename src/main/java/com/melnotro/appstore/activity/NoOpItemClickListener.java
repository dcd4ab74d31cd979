/*
 * Item-click listener for SelectedImagesActivity whose onItemClick takes no action, so taps on the
 * list change nothing.
 */
package com.melnotro.appstore.activity;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SelectedImagesActivity activity;

    NoOpItemClickListener(SelectedImagesActivity owner) {
        activity = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)  {
    }
}
