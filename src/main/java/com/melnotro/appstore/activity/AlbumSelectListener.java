/*
 * Opens AlbumItemActivity for the tapped album; position indexes activity.albums, the list
 * AlbumsDataListener stores alongside the adapter's copy.
 */
package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumSelectListener implements android.widget.AdapterView.OnItemClickListener {

    final AlbumsActivity activity;

    AlbumSelectListener(AlbumsActivity owner) {
        activity = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)  {
        Intent intent = new Intent(activity, AlbumItemActivity.class);
        // The Album goes into the intent as a Serializable extra.
        intent.putExtra("imagelist", activity.albums.get(position));
        // The albums screen is not finished, so back returns to it.
        activity.startActivity(intent);
    }
}
