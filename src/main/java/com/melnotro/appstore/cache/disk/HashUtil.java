/*
 * Turns a string into a cache file name by hashing its UTF-8 bytes with MD5.
 */
package com.melnotro.appstore.cache.disk;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 缓存文件名：url的MD5十六进制串（不含'.'）
 */
public class HashUtil {

	public static String hash(String s) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		// The signum of 1 keeps the number positive, and %032x pads it with leading zeros, so the
		// name is always 32 lowercase hex characters.
		return String.format("%032x", new BigInteger(1, digest));
	}
}
