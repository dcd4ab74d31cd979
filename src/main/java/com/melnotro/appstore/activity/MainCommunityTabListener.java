/*
 * Switches MainActivity to the community tab. It hides the header's search, category, ranking,
 * user, favorite and general controls, marks the fourth tab icon, sets the title from str_myshequ
 * and shows a new SettingsFragment in the container.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.SettingsFragment;

// 点击导航项“我的社区”
class MainCommunityTabListener implements View.OnClickListener {
    final MainActivity activity;

    MainCommunityTabListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.searchLayout.setVisibility(View.GONE);
        activity.categoryText.setVisibility(View.GONE);
        activity.rankingText.setVisibility(View.GONE);
        activity.userImage.setVisibility(View.GONE);
        activity.favoriteImage.setVisibility(View.GONE);
        activity.tongyongText.setVisibility(View.GONE);
        activity.updateTabIcons(false, false, false, true);
        activity.updateTitle(activity.getResources().getString(R.string.str_myshequ), false, false, false);
        // A new fragment is made on every tap and replaces whatever communityFragment held.
        activity.communityFragment = new SettingsFragment();
        activity.switchFragment(activity.communityFragment, R.id.container);
    }

}
