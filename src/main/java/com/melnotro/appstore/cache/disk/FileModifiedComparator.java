/*
 * Orders files by last-modified time, oldest first, so sorting cache files with it puts the oldest
 * at the front for trimming.
 */
package com.melnotro.appstore.cache.disk;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
	public int compareModified(File file1, File file2) {
		if (file1.lastModified() > file2.lastModified()) {
			return 1;
		} else if (file1.lastModified() == file2.lastModified()) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareModified((File) o1, (File) o2);
	}
}
