package com.melnotro.appstore.activity;

class SearchLoadMoreTask implements Runnable {

    final SearchActivity activity;

    SearchLoadMoreTask(SearchActivity owner) {
        activity = owner;
    }

    public void run() {
        // totalCount 0 requests nothing. A total of 25 with 25 loaded shows a message; with 20
        // loaded, the next page is requested.
        if(activity.totalCount != 0) {
            if(activity.applets != null && activity.applets.size() > 0 && activity.totalCount == activity.applets.size())
                activity.sendMessage(0, "\u4EB2\uFF0C\u6CA1\u6709\u66F4\u591A\u8BB0\u5F55\u4E86\uFF01");
            else {
                activity.startIndex++;
                activity.requestSearchResults();
            }
        }
        activity.refreshView.onFooterRefreshComplete();
    }
}
