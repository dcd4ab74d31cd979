package com.melnotro.appstore.util;

import android.net.Uri;

import java.io.Serializable;
import java.util.TreeMap;

public class UriMap implements Serializable {
    private TreeMap<Long, Uri> uriMap;
    public void setUriMap(TreeMap<Long, Uri> uriMap) {
        this.uriMap = uriMap;
    }
}
