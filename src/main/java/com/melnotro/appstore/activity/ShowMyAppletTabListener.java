/*
 * Switches MainActivity to the my-applet tab: hides all six header controls, as the home tab does,
 * and shows appletFragment.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowMyAppletTabListener implements View.OnClickListener {

    final MainActivity activity;

    ShowMyAppletTabListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.searchLayout.setVisibility(View.GONE);
        activity.categoryText.setVisibility(View.GONE);
        activity.rankingText.setVisibility(View.GONE);
        activity.userImage.setVisibility(View.GONE);
        activity.favoriteImage.setVisibility(View.GONE);
        activity.tongyongText.setVisibility(View.GONE);
        // The third flag marks this tab; the title gets the same false flags as on the home tab.
        activity.updateTabIcons(false, false, true, false);
        activity.updateTitle(activity.getResources().getString(R.string.str_myapplet), false, false, false);
        activity.switchFragment(activity.appletFragment, R.id.container);
    }
}
