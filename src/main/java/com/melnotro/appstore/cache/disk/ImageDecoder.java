/*
 * Decodes images from files or a URL in one of three ways: as they are, scaled down by a
 * power-of-two sample, or scaled and then cut to a centred rectangle. File and URL input is first
 * read fully into a byte array by readAll. That array is decoded twice, once for bounds and once
 * for pixels, so no stream has to be reopened.
 */
package com.melnotro.appstore.cache.disk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片解码：原样、缩放（inSampleSize）、居中裁剪；失败返回null
 */
public class ImageDecoder {

	public static Bitmap decode(File file) {
		return BitmapFactory.decodeFile(file.getPath());
	}

	public static Bitmap decodeScaled(File file, int width, int height) throws Exception {
		// The FileInputStream is closed by readAll even when the read fails.
		return decodeScaled(readAll(new FileInputStream(file)), width, height);
	}

	public static Bitmap decodeCropped(File file, int width, int height) throws Exception {
		return decodeCropped(readAll(new FileInputStream(file)), width, height);
	}

	/**
	 * type 0 scales, 1 crops, any other type decodes as-is.
	 */
	public static Bitmap decodeUrl(String url, int type, int width, int height) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The whole response body is held in memory before any decoding starts.
			byte[] data = readAll(conn.getInputStream());
			if (type == 0) {
				return decodeScaled(data, width, height);
			} else if (type == 1) {
				return decodeCropped(data, width, height);
			}
			// If the data is not an image, BitmapFactory returns null.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			// The finally block disconnects even after a decode or read error.
			conn.disconnect();
		}
	}

	/**
	 * Halves the size while both sides stay at least width x height.
	 */
	private static Bitmap decodeScaled(byte[] data, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		// Example: a 1000x800 image for 200x200. The sample goes 1 to 2 (500x400) to 4 (250x200)
		// and then stops, because 1000/8 = 125 is less than 200. The image decodes at about
		// 250x200.
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/**
	 * Cuts the centre width x height (at most the whole image) out of the scaled bitmap.
	 */
	private static Bitmap decodeCropped(byte[] data, int width, int height) {
		Bitmap bitmap = decodeScaled(data, width, height);
		if (bitmap == null) {
			return null;
		}
		int w = Math.min(width, bitmap.getWidth());
		int h = Math.min(height, bitmap.getHeight());
		// Continuing the example: w = min(200, 250) = 200 and h = 200, so the crop starts at x =
		// (250-200)/2 = 25, y = 0. A bitmap smaller than the target is returned whole.
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
	}

	/**
	 * Closes the stream it is given in every case, so callers must not use it afterwards.
	 */
	private static byte[] readAll(InputStream input) throws Exception {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int count;
			while ((count = input.read(buf)) != -1) {
				out.write(buf, 0, count);
			}
			return out.toByteArray();
		} finally {
			input.close();
		}
	}
}
