/*
 * Starts the system image-capture activity on each click.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraCaptureListener implements View.OnClickListener {

    final AppFabiaotieziActivity activity;

    CameraCaptureListener(AppFabiaotieziActivity owner) {
        activity = owner;
    }

    public void onClick(View view)  {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 1 is handed back with the capture result so the activity can recognize it.
        activity.startActivityForResult(intent, 1);
    }
}
