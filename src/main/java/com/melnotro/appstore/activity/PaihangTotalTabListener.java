/*
 * Selects the total tab in AppletPaihangActivity: only focusImage4 stays visible as the marker,
 * and a new AppletPaihangFragment is shown in paihang_container under the tag "total".
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.AppletPaihangFragment;

class PaihangTotalTabListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangTotalTabListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.focusImage1.setVisibility(View.GONE);
        activity.focusImage2.setVisibility(View.GONE);
        activity.focusImage3.setVisibility(View.GONE);
        // The other three markers are hidden first, so exactly one tab looks selected.
        activity.focusImage4.setVisibility(View.VISIBLE);
        activity.rankFragment = new AppletPaihangFragment();
        activity.showFragment(activity.rankFragment, R.id.paihang_container, "total");
    }
}
