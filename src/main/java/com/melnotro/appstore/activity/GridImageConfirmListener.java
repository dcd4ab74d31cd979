/*
 * On confirm, copies GridImage's uriMap into its selection object and starts targetClass with that
 * selection as the Serializable extra "result_uris"; when targetClass is null it only logs.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

class GridImageConfirmListener implements android.view.View.OnClickListener {
    final GridImage gridImage;

    GridImageConfirmListener(GridImage owner) {
        gridImage = owner;
    }

    @Override
    public void onClick(View v) {
        // The picked URIs go only as an extra to the new activity; no result is returned to a
        // caller.
        if (gridImage.targetClass != null) {
            gridImage.selection.setUriMap(gridImage.uriMap);
            Intent intent = new Intent(gridImage, gridImage.targetClass);
            Bundle bundle = new Bundle();
            bundle.putSerializable("result_uris", gridImage.selection);
            intent.putExtras(bundle);
            gridImage.startActivity(intent);
        } else
            Log.i(GridImage.class.getSimpleName(), "clazz==null");
    }

}
