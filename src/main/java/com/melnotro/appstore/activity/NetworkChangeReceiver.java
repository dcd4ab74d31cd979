/*
 * Refreshes the shared network fields in MyAppLication when a connectivity broadcast arrives and
 * writes the new state to FileLogger.
 */
package com.melnotro.appstore.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

class NetworkChangeReceiver extends BroadcastReceiver {

    final MainActivity activity;

    NetworkChangeReceiver(MainActivity owner) {
        activity = owner;
    }

    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored entirely.
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))  {
            // Both values are read through the application context on each broadcast and replace
            // the previous ones.
            MyAppLication.isWifiConnected = PackageUtils.isNetworkAvailable(activity.getApplicationContext());
            MyAppLication.netStatus = PackageUtils.getNetworkType(activity.getApplicationContext());
            FileLogger.verbose("BroadcastReceiver-onReceive()-MyAppLication.sNetStatus=" + MyAppLication.netStatus);
            // Status 0 logs a warning, 1 logs info and 2 logs debug; any other value leaves only
            // the verbose line above.
            switch(MyAppLication.netStatus) {
                case 0:
                    FileLogger.warn("BroadcastReceiver-onReceive()-net is broken!");
                    break;
                case 1:
                    FileLogger.info("BroadcastReceiver-onReceive()-net is Wifi");
                    break;
                case 2:
                    FileLogger.debug("BroadcastReceiver-onReceive()-net is Mobile data");
                    break;
            }
        }
    }
}
