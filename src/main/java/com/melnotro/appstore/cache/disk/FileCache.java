package com.melnotro.appstore.cache.disk;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 文件缓存管理：缓存文件列表及缓存大小统计
 * 
 */
public class FileCache {
	/**
	 * 文件缓存大小限制， 默认10兆
	 */
	public static int maxSize = 10 * 1024 * 1024;

	/**
	 * 当前文件缓存大小
	 */
	public static int currentSize = 0;

	private final static HashMap<String, File> cacheMap = new HashMap<String, File>();

	public final static ReentrantLock lock = new ReentrantLock();

	static {
		// Fills cacheMap and currentSize from the files already on disk before the first use.
		CacheStorage.loadImageCache();
	}

	public static File get(String url) {
		lock.lock();
		try {
			return cacheMap.get(url);
		} finally {
			lock.unlock();
		}
	}

	public static void put(String url, File cacheFile) {
		try {
			// ReentrantLock lets trimImageCache call remove while put still holds this lock.
			lock.lock();
			if (StringUtil.isEmpty(url))
				return;
			// A url that is already present keeps its first file; a null file is not stored.
			if (get(url) == null && cacheFile != null) {
				cacheMap.put(url, cacheFile);
			}
			// Trimming runs under the lock only once currentSize is above maxSize, which defaults
			// to 10 MB.
			if (currentSize > maxSize) {
				CacheStorage.trimImageCache();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	public static void remove(String url) {
		try {
			lock.lock();
			if (get(url) != null) {
				cacheMap.remove(url);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			lock.unlock();
		}
	}
}
