/*
 * Click listener that shows MyJiFenActivity's ruleFragment in the my_jifen_content container
 * through the activity's switchFragment.
 */
package com.melnotro.appstore.activity;

import android.view.View;

import com.melnotro.appstore.R;

class ShowMyJifenListener implements View.OnClickListener {

    final MyJiFenActivity activity;

    ShowMyJifenListener(MyJiFenActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.switchFragment(activity.ruleFragment, R.id.my_jifen_content);
    }
}
