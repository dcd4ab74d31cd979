/*
 * Handles search responses for SearchActivity: errors roll back the page counter and show a
 * message, while success appends the page's applets to activity.applets and rebuilds the list
 * view.
 */
package com.melnotro.appstore.activity;

import com.melnotro.appstore.msgbean.SearchResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

import java.util.ArrayList;

class SearchResultCallback implements ResultListener {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity owner)  {
        activity = owner;
    }

    public void onError(Object obj) {
        FileLogger.verbose("SearchActivity-onParserError()");
        activity.dismissProgress();
        // A failed footer load asks for the same page next time.
        if(activity.startIndex > 1) activity.startIndex--;
        // Error code 2 shows one fixed message and any other code a second one; obj must be an
        // Integer or the cast throws.
        if(((Integer)obj).intValue() == 2)
            activity.sendMessage(0, "\u8BF7\u68C0\u67E5\u7F51\u7EDC");
        else
            activity.sendMessage(0, "\u670D\u52A1\u5668\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
    }

    public void onSuccess(Object obj)  {
        FileLogger.verbose("SearchActivity-onParseFinish()");
        activity.dismissProgress();
        // A null list means a new search or refresh reset it, so this page starts the list;
        // otherwise results append, e.g. 20 then 20 give 40.
        if(activity.applets == null)
            activity.applets = new ArrayList<>();
        SearchResBean result = (SearchResBean)obj;
        int resultCode = Integer.parseInt(result.getResult_code());
        String resultDesc = result.getResult_desc();
        if(resultCode == 0) {
            activity.loadedApplets = result.getAppList();
            activity.totalCount = result.getTotal();
            if(activity.loadedApplets != null)
                activity.applets.addAll(activity.loadedApplets);
            activity.initListView();
            return;
        } else  {
            activity.sendMessage(0, resultDesc);
            return;
        }
    }
}
