package com.melnotro.appstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AlbumSelectListener implements android.widget.AdapterView.OnItemClickListener {

    final AlbumsActivity activity;

    AlbumSelectListener(AlbumsActivity owner) {
        activity = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)  {
        Intent intent = new Intent(activity, AlbumItemActivity.class);
        // The Album at position is cast to Serializable; if it does not implement it, the cast throws
        // ClassCastException.
        intent.putExtra("imagelist", (Serializable)activity.albums.get(position));
        activity.startActivity(intent);
    }
}
