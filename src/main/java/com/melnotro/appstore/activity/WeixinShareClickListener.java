package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.R;
import com.umeng.socialize.a.a_2;
import com.umeng.socialize.b_2;

class WeixinShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    WeixinShareClickListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        // The share popup is dismissed on every click, even for ids that fall to the default
        // branch.
        activity.sharePopup.dismiss();
        switch(view.getId()) {
            case R.id.imgbtn_weixin:
                // Register the WeChat credentials before starting the authorization
                b_2.a("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                a_2 media = a_2.WEIXIN;
                activity.shareController.a(activity, media, activity.shareListener);
                // MyTieZiActivity starts as soon as the call above returns, without waiting for
                // shareListener.
                Intent intent = new Intent(activity, MyTieZiActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
