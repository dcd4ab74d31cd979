/*
 * Toasts the outcome of each q callback on MainActivity: the two-argument a reports cancel, the
 * Throwable overload failure and the Map overload success.
 */
package com.melnotro.appstore.activity;

import android.widget.Toast;

import com.umeng.socialize.a.a_2;
import com.umeng.socialize.q;

import java.util.Map;

class WeixinAuthListener implements q {

    final MainActivity activity;

    WeixinAuthListener(MainActivity owner) {
        activity = owner;
    }

    @Override
    public void a(a_2 media, int action) {
        Toast.makeText(activity.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(a_2 media, int action, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(a_2 media, int action, Map<String, String> map) {
        Toast.makeText(activity.getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        // Only the success overload goes further, asking MainActivity for share data for
        // a_2.WEIXIN; the map itself is not read.
        activity.requestShareData(a_2.WEIXIN);
    }
}
