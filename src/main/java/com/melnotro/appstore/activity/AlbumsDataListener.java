/*
 * Receives the loaded albums, gives them to the adapter, redraws it, and saves the same list for
 * AlbumSelectListener to index by position.
 */
package com.melnotro.appstore.activity;

import com.melnotro.appstore.album.Album;
import com.melnotro.appstore.util.ItemsCallback;

import java.util.List;

class AlbumsDataListener implements ItemsCallback {

    final AlbumsActivity activity;

    AlbumsDataListener(AlbumsActivity owner) {
        activity = owner;
    }

    public void onItemsLoaded(List<Album> list)  {
        activity.adapter.setAlbums(list);
        activity.adapter.notifyDataSetChanged();
        activity.albums = list;
    }
}
