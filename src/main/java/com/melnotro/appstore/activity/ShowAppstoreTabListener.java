/*
 * Switches MainActivity to the app-store tab: sets header controls, tab icons and title, then
 * shows a fresh HotAppletFragment in the container.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.HotAppletFragment;

class ShowAppstoreTabListener implements View.OnClickListener {

    final MainActivity activity;

    ShowAppstoreTabListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.tongyongText.setVisibility(View.GONE);
        activity.userImage.setVisibility(View.GONE);
        activity.favoriteImage.setVisibility(View.GONE);
        // Of the three tabs, only this one shows the search, category and ranking controls.
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.categoryText.setVisibility(View.VISIBLE);
        activity.rankingText.setVisibility(View.VISIBLE);
        // Only the second flag is true here; the home and my-applet tabs set the first and third.
        activity.updateTabIcons(false, true, false, false);
        activity.updateTitle(activity.getResources().getString(R.string.str_appstore), false, true, false);
        // A new fragment is built on every click and replaces appStoreFragment, unlike the home
        // tab, which reuses recommendFragment.
        activity.appStoreFragment = new HotAppletFragment();
        activity.switchFragment(activity.appStoreFragment, R.id.container);
    }
}
