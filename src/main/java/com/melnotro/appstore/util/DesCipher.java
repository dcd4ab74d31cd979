/*
 * Encrypts and decrypts byte arrays with Triple DES (DESede) in ECB mode with PKCS5 padding, using
 * a key built from a string. The WithKey methods turn the string into 24 key bytes through
 * toKeyBytes and pass them to encrypt or decrypt, which build a new Cipher on every call. Any
 * failure is printed and returned as null instead of thrown.
 */
package com.melnotro.appstore.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

	// pads or truncates the UTF-8 key bytes to the 24 bytes DESede needs
	public static byte[] toKeyBytes(String key) throws UnsupportedEncodingException {

		// Example: a 10-byte UTF-8 key fills bytes 0 to 9 and leaves bytes 10 to 23 as zero, while
		// a 30-byte key keeps only its first 24 bytes.
		byte[] keys = new byte[24];
		byte[] temp = key.getBytes("UTF-8");
		if (keys.length > temp.length) {
			System.arraycopy(temp, 0, keys, 0, temp.length);
		} else {
			System.arraycopy(temp, 0, keys, 0, keys.length);
		}
		return keys;
	}

	public static byte[] encryptWithKey(String key, byte[] data) {
		byte[] keys = null;
		try {
			keys = toKeyBytes(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypt(keys, data);
	}

	public static byte[] encrypt(byte[] key, byte[] data) {
		Cipher cipher;
		try {
			SecretKeySpec k = new SecretKeySpec(key, "DESede");
			cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, k);
			// PKCS5 padding always adds at least one byte, so the output is the input rounded up
			// to the next multiple of 8, and 8 bytes of data give 16.
			return cipher.doFinal(data);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] decryptWithKey(String key, byte[] data) {
		byte[] keys = null;
		try {
			keys = toKeyBytes(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decrypt(keys, data);
	}

	public static byte[] decrypt(byte[] key, byte[] data) {
		Cipher cipher;
		try {
			SecretKeySpec k = new SecretKeySpec(key, "DESede");
			cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, k);
			return cipher.doFinal(data);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
