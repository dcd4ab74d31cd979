/*
 * Switches MainActivity to the home tab: hides the header controls, marks the first tab icon and
 * sets the title before showing recommendFragment.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowHomeTabListener implements View.OnClickListener {

    final MainActivity activity;

    ShowHomeTabListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        // All six header controls are hidden and free their layout space.
        activity.tongyongText.setVisibility(View.GONE);
        activity.userImage.setVisibility(View.GONE);
        activity.favoriteImage.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.GONE);
        activity.categoryText.setVisibility(View.GONE);
        activity.rankingText.setVisibility(View.GONE);
        activity.updateTabIcons(true, false, false, false);
        activity.updateTitle(activity.getResources().getString(R.string.str_jingpintuijian), false, false, false);
        // The existing recommendFragment instance is reused rather than rebuilt, unlike on the
        // app-store tab.
        activity.switchFragment(activity.recommendFragment, R.id.container);
    }
}
