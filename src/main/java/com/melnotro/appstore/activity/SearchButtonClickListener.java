/*
 * Click listener that opens SearchActivity from MainActivity with no extras, so no keyword is
 * passed in to the search screen.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchButtonClickListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
