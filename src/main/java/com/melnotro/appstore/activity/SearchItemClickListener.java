package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.util.FileLogger;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchactivity)  {
        activity = searchactivity;
    }

    /**
     * Position i indexes activity.applets directly, so that list must stay in the same order as
     * the adapter's rows.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l)  {
        FileLogger.verbose((new StringBuilder()).append("SearchActivity-initListView()-onItemClick()-position=").append(i).toString());
        // The extra keys are plain strings that AppletDetailActivity has to read under identical
        // names.
        Intent intent = new Intent(activity.context, AppletDetailActivity.class);
        intent.putExtra("apkurlkey", ((Applet)activity.applets.get(i)).getUpgrade_url());
        intent.putExtra("appidkey", ((Applet)activity.applets.get(i)).getApp_id());
        intent.putExtra("levelkey", ((Applet)activity.applets.get(i)).getStar_level());
        intent.putExtra("versionkey", ((Applet)activity.applets.get(i)).getVersion_no());
        intent.putExtra("packageNamekey", ((Applet)activity.applets.get(i)).getPackage_name());
        activity.startActivity(intent);
    }
}
