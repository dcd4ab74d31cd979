/*
 * Holds a serializable copy of a map from Long keys to Uris, with each Uri stored as its string.
 * setUriMap replaces any earlier contents with a new TreeMap in key order.
 */
package com.melnotro.appstore.util;

import android.net.Uri;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class UriMap implements Serializable {
    // Uri is not Serializable, so the picked uris are kept in their string form.
    private TreeMap<Long, String> uriMap;
    public void setUriMap(TreeMap<Long, Uri> uriMap) {
        this.uriMap = new TreeMap<Long, String>();
        for (Map.Entry<Long, Uri> entry : uriMap.entrySet()) {
            this.uriMap.put(entry.getKey(), entry.getValue().toString());
        }
    }
}
