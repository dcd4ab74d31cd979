/*
 * Pauses GridImage's image loader while the grid is being dragged or flung and resumes it when the
 * scroll state returns to idle.
 */
package com.melnotro.appstore.activity;

import android.widget.AbsListView;

class GridImageScrollListener implements AbsListView.OnScrollListener {
    final GridImage gridImage;

    GridImageScrollListener(GridImage owner) {
        gridImage = owner;
    }

    /**
     * Scroll positions are not used; only the state changes below matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            gridImage.imageLoader.setPaused(false);
        } else {
            gridImage.imageLoader.setPaused(true);
        }
    }
}
