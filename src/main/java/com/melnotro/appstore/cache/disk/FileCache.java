/*
 * Holds a map from file name to cached image file and a running byte total, both guarded by one
 * reentrant lock. Loading the class fills the map from the image directory through
 * CacheStorage.loadImageCache. Each put with a non-empty name calls CacheStorage.trimImageCache
 * when currentSize passes maxSize.
 */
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

	/**
	 * The lock must be reentrant: put and remove call get while holding it, and the trim started
	 * by put calls remove on the same thread.
	 */
	public final static ReentrantLock lock = new ReentrantLock();

	static {
		CacheStorage.loadImageCache();
	}

	public static File get(String fileName) {
		lock.lock();
		try {
			return cacheMap.get(fileName);
		} finally {
			lock.unlock();
		}
	}

	public static void put(String fileName, File cacheFile) {
		try {
			lock.lock();
			if (StringUtil.isEmpty(fileName))
				return;
			// A file name that is already present keeps its first file; a null file is not stored.
			if (get(fileName) == null && cacheFile != null) {
				cacheMap.put(fileName, cacheFile);
			}
			// The limit is checked on every put, even when nothing was added.
			if (currentSize > maxSize) {
				CacheStorage.trimImageCache();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	public static void remove(String fileName) {
		try {
			lock.lock();
			if (get(fileName) != null) {
				cacheMap.remove(fileName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			lock.unlock();
		}
	}
}
