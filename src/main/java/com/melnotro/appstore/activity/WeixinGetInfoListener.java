/*
 * Reports q callbacks for MainActivity: the cancel and failure overloads show fixed toasts, and
 * the Map overload shows the map's text.
 */
package com.melnotro.appstore.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.a.a_2;
import com.umeng.socialize.q;

import java.util.Map;

class WeixinGetInfoListener implements q {

    final MainActivity activity;

    WeixinGetInfoListener(MainActivity owner) {
        activity = owner;
    }

    @Override
    public void a(a_2 media, int action) {
        Toast.makeText(activity.getApplicationContext(), "get cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(a_2 media, int action, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "get fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(a_2 media, int action, Map<String, String> map) {
        // A null map shows nothing; otherwise the same text goes to a short toast and to the
        // verbose log under tag wsx.
        if(map != null) {
            Toast.makeText(activity.getApplicationContext(), map.toString(), Toast.LENGTH_SHORT).show();
            Log.v("wsx", map.toString());
        }
    }
}
