/*
 * Callback through which a list of Album items is passed to a listener.
 */
package com.melnotro.appstore.util;

import com.melnotro.appstore.album.Album;

import java.util.List;

public interface ItemsCallback {

    public void onItemsLoaded(List<Album> items);
}
