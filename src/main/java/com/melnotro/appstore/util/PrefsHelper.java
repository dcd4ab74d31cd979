/*
 * Reads and writes boolean flags in a named, private SharedPreferences file, using one lazily
 * created shared instance. Each call looks up the file again from the given Context. A missing key
 * reads as false, and putBoolean commits synchronously and returns whether the write succeeded.
 */
package com.melnotro.appstore.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private SharedPreferences prefs;
    private static PrefsHelper instance;
    
    public static PrefsHelper getInstance() {
        if (null == instance) instance = new PrefsHelper();
        return instance;
    }
    
    public boolean getBoolean(Context context, String name, String key) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
    
    public boolean putBoolean(Context context, String name, String key, boolean value) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
