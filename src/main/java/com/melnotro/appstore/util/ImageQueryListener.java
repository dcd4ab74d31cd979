/*
 * Receives the found images' URIs and ids as index-aligned lists.
 */
package com.melnotro.appstore.util;

import android.net.Uri;

import java.util.ArrayList;

/**
 * 图片加载结束回调
 */
public interface ImageQueryListener {
	void onImagesLoaded(ArrayList<Uri> uris, ArrayList<Long> ids);
}
