/*
 * Opens AppletDetailActivity for a tapped search result, passing five of the applet's fields as
 * intent extras.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.util.FileLogger;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity owner)  {
        activity = owner;
    }

    /**
     * The applet is the adapter's row position, so a tap while the list reloads opens the row shown.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id)  {
        FileLogger.verbose("SearchActivity-initListView()-onItemClick()-position=" + position);
        // The intent is built on activity.context rather than on the activity itself.
        Intent intent = new Intent(activity.context, AppletDetailActivity.class);
        // getItemAtPosition asks the list's adapter for the row, so the cast assumes that adapter
        // returns Applet objects.
        Applet applet = (Applet) parent.getItemAtPosition(position);
        // The keys apkurlkey, appidkey, levelkey, versionkey and packageNamekey carry the only
        // data handed over.
        intent.putExtra("apkurlkey", applet.getUpgrade_url());
        intent.putExtra("appidkey", applet.getApp_id());
        intent.putExtra("levelkey", applet.getStar_level());
        intent.putExtra("versionkey", applet.getVersion_no());
        intent.putExtra("packageNamekey", applet.getPackage_name());
        activity.startActivity(intent);
    }
}
