package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowHomeTabListener implements View.OnClickListener {

    final MainActivity activity;

    ShowHomeTabListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(View view)  {
        // 8 is View.GONE, so all six header controls are hidden and free their layout space.
        activity.tongyongText.setVisibility(8);
        activity.userImage.setVisibility(8);
        activity.favoriteImage.setVisibility(8);
        activity.searchLayout.setVisibility(8);
        activity.categoryText.setVisibility(8);
        activity.rankingText.setVisibility(8);
        activity.updateTabIcons(true, false, false, false);
        activity.updateTitle(activity.getResources().getString(R.string.str_jingpintuijian), false, false, false);
        // Reuses the existing recommendFragment instance rather than creating one.
        activity.switchFragment(activity.recommendFragment, R.id.container);
    }
}
