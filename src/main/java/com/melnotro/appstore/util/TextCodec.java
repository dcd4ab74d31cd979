/*
 * Converts between bytes and Base64 text with NO_WRAP, which adds no line breaks.
 * toBytes(toText(b)) gives b back.
 */
package com.melnotro.appstore.util;

import android.util.Base64;

/**
 * The text form of the cipher bytes in request and reply bodies: Base64 without line breaks.
 */
public class TextCodec {

	public static String toText(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] toBytes(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
