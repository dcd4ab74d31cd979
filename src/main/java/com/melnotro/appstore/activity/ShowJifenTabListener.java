/*
 * Sets the title text and hides the bottom bar of MyTieZiActivity, then opens MyJiFenActivity on
 * top of it.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

class ShowJifenTabListener implements View.OnClickListener {

    final MyTieZiActivity activity;

    ShowJifenTabListener(MyTieZiActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.titleText.setText("\u6211\u7684\u79EF\u5206");
        // Nothing here restores the bar or the title on return.
        activity.bottomLayout.setVisibility(View.GONE);
        Intent intent = new Intent(activity, MyJiFenActivity.class);
        activity.startActivity(intent);
    }
}
