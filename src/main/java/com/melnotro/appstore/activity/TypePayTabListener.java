/*
 * Selects the pay tab of AppletTypeActivity, in the same way as the tool and knowledge tabs. The
 * first marker gets 0xa0ff0000 and the other two get 0xa4000000, and a new AppletTypeFragment is
 * shown in type_container under the tag "pay".
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.fragment.AppletTypeFragment;

class TypePayTabListener implements View.OnClickListener {
    final AppletTypeActivity activity;

    TypePayTabListener(AppletTypeActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.focusImage1.setBackgroundColor(0xa0ff0000);
        activity.focusImage2.setBackgroundColor(0xa4000000);
        activity.focusImage3.setBackgroundColor(0xa4000000);
        activity.typeFragment = new AppletTypeFragment();
        activity.showFragment(activity.typeFragment, R.id.type_container, "pay");
    }

}
