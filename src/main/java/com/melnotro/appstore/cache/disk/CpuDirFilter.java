/*
 * File filter that accepts only names made of cpu followed by one or more digits. cpu0 and cpu12
 * pass, while cpufreq fails.
 */
package com.melnotro.appstore.cache.disk;

import java.io.File;
import java.io.FileFilter;

/**
 * 只接受 cpu0、cpu1 …… 这样的目录名
 */
public class CpuDirFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		return file.getName().matches("cpu[0-9]+");
	}
}
