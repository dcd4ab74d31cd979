/*
 * Switches MainActivity to the general view: it hides only tongyongText, marks the same fourth tab
 * icon as the community tab, titles the screen from str_tongyong and shows a fresh
 * SettingsFragment.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.SettingsFragment;

class MainGeneralTabListener implements View.OnClickListener {
    final MainActivity activity;

    MainGeneralTabListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.tongyongText.setVisibility(View.GONE);
        activity.updateTabIcons(false, false, false, true);
        activity.updateTitle(activity.getResources().getString(R.string.str_tongyong), false, false, false);
        // This shares communityFragment with MainCommunityTabListener, so a tap on either tab
        // overwrites it.
        activity.communityFragment = new SettingsFragment();
        activity.switchFragment(activity.communityFragment, R.id.container);
    }
}
