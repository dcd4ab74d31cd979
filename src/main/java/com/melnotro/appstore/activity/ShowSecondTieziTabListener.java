/*
 * Mirrors the first tab listener with the colors swapped: the second focus bar turns translucent
 * red and the first translucent black, and myTieziFragment is shown.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowSecondTieziTabListener implements View.OnClickListener {

    final MyTieZiActivity activity;

    ShowSecondTieziTabListener(MyTieZiActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.focus1Image.setBackgroundColor(0xa4000000);
        activity.focus2Image.setBackgroundColor(0xa4ff0000);
        activity.switchFragment(activity.myTieziFragment, R.id.mytiezi_container);
    }
}
