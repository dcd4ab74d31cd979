/*
 * Restarts the current search at page 1 with the result list cleared, then closes the header
 * refresh indicator.
 */
package com.melnotro.appstore.activity;

class SearchRefreshTask implements Runnable {

    final SearchActivity activity;

    SearchRefreshTask(SearchActivity owner) {
        activity = owner;
    }

    public void run() {
        activity.startIndex = 1;
        activity.applets = null;
        activity.requestSearchResults();
        activity.refreshView.onHeaderRefreshComplete();
    }
}
