/*
 * Callback of an image query that hands the found picture uris and ids to its GridImage owner and
 * then shows the grid.
 */
package com.melnotro.appstore.activity;

import android.net.Uri;
import android.view.View;

import com.melnotro.appstore.util.ImageQueryListener;

import java.util.ArrayList;

class GridImageScanListener implements ImageQueryListener {
    final GridImage gridImage;

    GridImageScanListener(GridImage owner) {
        gridImage = owner;
    }

    @Override
    public void onImagesLoaded(ArrayList<Uri> uriList, ArrayList<Long> idList) {
        // The owner's lists, adapter and loading view change only when both lists pass the check.
        // Otherwise the earlier lists stay and the loading layout stays visible.
        if (GridImage.isNotEmpty(uriList) & GridImage.isNotEmpty(idList)) {
            gridImage.imageUris = uriList;
            gridImage.imageIds = idList;
            gridImage.loadLayout.setVisibility(View.GONE);
            // The adapter gets the new ids before notifyDataSetChanged, so the redraw uses the new
            // data.
            gridImage.gridAdapter.setItemIds(idList);
            gridImage.gridAdapter.notifyDataSetChanged();
        }
    }

}
