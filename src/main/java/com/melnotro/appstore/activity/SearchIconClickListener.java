/*
 * Click listener that opens SearchActivity from MainActivity, doing the same as
 * SearchButtonClickListener, with no extras in the intent.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class SearchIconClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchIconClickListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
