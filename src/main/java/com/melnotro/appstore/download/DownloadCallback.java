package com.melnotro.appstore.download;

/**
 * 下载线程回调
 */
public interface DownloadCallback {
}
