/*
 * Toggles an image's checked flag when its row in the album grid is tapped, redraws the adapter
 * and keeps activity.selectedImages in step with the flags.
 */
package com.melnotro.appstore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.melnotro.appstore.R;

class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AlbumItemActivity activity;

    AlbumItemClickListener(AlbumItemActivity owner) {
        activity = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)  {
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.check);
        // The new state is the opposite of what the row's checkbox currently shows, so the view,
        // not the model, decides the toggle.
        activity.album.getImages().get(position).setChecked(!checkbox.isChecked());
        activity.adapter.notifyDataSetChanged();
        Toast.makeText(activity, "postion=" + position, Toast.LENGTH_SHORT).show();
        // Each image is added at most once and removed only if present; tapping a row twice adds
        // it, then removes it.
        if(activity.album.getImages().get(position).isChecked()) {
            if(!activity.selectedImages.contains(activity.album.getImages().get(position)))
                activity.selectedImages.add(activity.album.getImages().get(position));
        } else
        if(activity.selectedImages.contains(activity.album.getImages().get(position)))
            activity.selectedImages.remove(activity.album.getImages().get(position));
    }
}
