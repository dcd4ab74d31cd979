/*
 * Highlights the first focus bar in translucent red and dims the second to translucent black, then
 * shows myTieziFragment.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowFirstTieziTabListener implements View.OnClickListener {

    final MyTieZiActivity activity;

    ShowFirstTieziTabListener(MyTieZiActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.focus1Image.setBackgroundColor(0xa4ff0000);
        activity.focus2Image.setBackgroundColor(0xa4000000);
        // The second tab shows this same fragment; only the colors differ.
        activity.switchFragment(activity.myTieziFragment, R.id.mytiezi_container);
    }
}
