/*
 * A plain stand-in of a share / sign-in SDK that no registry serves, under the obfuscated names the
 * app calls. No platform client is installed here; signing in and getting the user's info answer the
 * listener's done callback with an empty map, posted to the main thread after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.a.a_2;

import java.util.HashMap;

public class r {

    public static r a(Context context) {
        return new r();
    }

    /** Whether the platform's client is installed. */
    public boolean a(Activity activity, a_2 media) {
        return false;
    }

    /** Signs in. */
    public void a(Activity activity, a_2 media, q listener) {
        done(media, 0, listener);
    }

    /** Gets the user's info. */
    public void b(Activity activity, a_2 media, q listener) {
        done(media, 2, listener);
    }

    private void done(final a_2 media, final int action, final q listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a(media, action, new HashMap<String, String>());
            }
        });
    }
}
