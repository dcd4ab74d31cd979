package com.melnotro.appstore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class GridImageConfirmListener implements android.view.View.OnClickListener {
    final GridImage gridImage;

    GridImageConfirmListener(GridImage owner) {
        gridImage = owner;
    }

    @Override
    public void onClick(View v) {
        if (gridImage.targetClass != null) {
            Intent intent = new Intent(gridImage, gridImage.targetClass);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("result_uris", new ArrayList<Uri>(gridImage.uriMap.values()));
            intent.putExtras(bundle);
            gridImage.startActivity(intent);
        } else
            Log.i(GridImage.class.getSimpleName(), "clazz==null");
    }

}
