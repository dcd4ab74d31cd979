/*
 * Handles the share button of MainActivity. It stores the result of r.a(appContext) in
 * shareController, then branches on that controller's check for WEIXIN. When the check returns
 * false, a SharePopupWindow wired to the activity's clickListener is shown at the bottom center,
 * anchored through img_myuser. Otherwise requestShareData(WEIXIN) runs and MyTieZiActivity is
 * started.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.diyview.SharePopupWindow;
import com.umeng.socialize.r;
import com.umeng.socialize.a.a_2;

class MainShareListener implements View.OnClickListener {
    final MainActivity activity;

    MainShareListener(MainActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.shareController = r.a(BaseActivity.appContext);
        // 判断是否安装了微信客户端
        boolean isInstall = activity.shareController.a(activity, a_2.WEIXIN);
        if (!isInstall) {
            // 分享
            activity.sharePopup = new SharePopupWindow(activity, activity.clickListener);
            activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.img_myuser),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            activity.requestShareData(a_2.WEIXIN);
            Intent intent = new Intent(activity, MyTieZiActivity.class);
            activity.startActivity(intent);
        }
    }

}
