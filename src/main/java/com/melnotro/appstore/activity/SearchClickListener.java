/*
 * Reads the search box and either shows a message for an empty keyword or starts a fresh search
 * from page 1.
 */
package com.melnotro.appstore.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity owner)  {
        activity = owner;
    }

    public void onClick(View view)  {
        activity.keyword = activity.searchEdit.getEditableText().toString();
        if(activity.keyword == null || "".equals(activity.keyword)) {
            activity.sendMessage(0, "\u8BF7\u8F93\u5165\u67E5\u8BE2\u5185\u5BB9");
            return;
        } else  {
            // Clearing applets makes SearchResultCallback build a new list instead of appending to
            // the previous search's results.
            activity.startIndex = 1;
            activity.applets = null;
            activity.requestSearchResults();
            return;
        }
    }
}
