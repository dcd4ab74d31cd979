/*
 * Counts CPU cores as the entries of /sys/devices/system/cpu/ that CpuDirFilter accepts. Returns 1
 * if listing fails.
 */
package com.melnotro.appstore.cache.disk;

import java.io.File;

/**
 * 统计CPU核数
 * 
 */
public class CpuCounter {

	public static int countCpuCores() {
		int count = 1;
		try {
			count = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
		} catch (Exception e) {

		}
		return count;
	}
}
