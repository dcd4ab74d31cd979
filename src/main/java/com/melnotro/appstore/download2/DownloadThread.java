/*
 * Downloads one APK over HTTP GET on its own thread into a timestamped .temp file under the
 * external storage's NfcAppStore/NfcStoreAPK folder, then renames it to a name taken from the URL.
 * Progress goes out as Message objects through a Handler created on the constructing thread, so
 * the DownloadListener runs on that thread's looper and not on the download thread. what is 0 when
 * the temp file is ready, 1 after each chunk with a percentage in arg1, 2 on success with the
 * final path in obj, and 3 on any failure. interrupt() clears the handler, URL and listener, and
 * any later progress is dropped.
 */
package com.melnotro.appstore.download2;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.melnotro.appstore.util.FileLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadThread extends Thread {

	/**
	 * Built while the constructor runs, so it binds to the constructing thread's Looper, and that
	 * thread must have one.
	 */
	private Handler handler = new Handler(new DownloadHandlerCallback(this));
	/**
	 * Set when the download starts and read again by the catch block to rebuild the temp file's
	 * path for deletion.
	 */
	private String timeStamp;
	private String url;
	/**
	 * Package-visible so DownloadHandlerCallback can read it; it is null after interrupt().
	 */
	DownloadListener callback;

	public DownloadThread(Context context, String downLoadUrl,
			DownloadListener downloadlistener) {
		this.callback = downloadlistener;
		this.url = downLoadUrl;
	}

	/**
	 * Takes everything after the last slash and makes sure it ends in .apk, so a URL ending in
	 * /files/app.apk gives app.apk and one ending in /get?id=7 gives get?id=7.apk. A URL with no
	 * slash yields the whole string, because lastIndexOf returns -1 and the substring starts at 0.
	 */
	private String getFileName(String downLoadUrl) {
		String fileName = downLoadUrl.substring(
				downLoadUrl.lastIndexOf("/") + 1, downLoadUrl.length());
		if (!fileName.endsWith(".apk")) {
			fileName = fileName + ".apk";
		}
		return fileName;
	}

	private void downloadFile() {
		try {
			long timeMillis = System.currentTimeMillis();
			Date date = new Date(timeMillis);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			timeStamp = sdf.format(date);
			// Both folder levels are created before the temp file is opened inside the inner one.
			String appDirPath = getStoragePath() + "/NfcAppStore/";
			File appDir = new File(appDirPath);
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			String apkDirPath = getStoragePath() + "/NfcAppStore/"
					+ "NfcStoreAPK/";
			File apkDir = new File(apkDirPath);
			if (!apkDir.exists()) {
				apkDir.mkdirs();
			}
			String filePathBuffer = getStoragePath() + "/NfcAppStore/"
					+ "NfcStoreAPK/" + timeStamp + ".temp";
			FileLogger.verbose("APKDownloadThread-downLoadFile()-filePathBuffer="
					+ filePathBuffer);
			File apkFileBuffer = new File(filePathBuffer);
			if (apkFileBuffer.exists()) {
				apkFileBuffer.delete();
			} else {
				apkFileBuffer.createNewFile();
			}
			// Stage 0 reports where the partial file lives before any network work starts.
			sendProgress(0, 0, filePathBuffer);
			URL downloadUrl = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) downloadUrl
					.openConnection();
			urlConn.setRequestMethod("GET");
			urlConn.setDoInput(true);
			urlConn.setDoOutput(false);
			// 30-second connect and read timeouts; a timeout throws and ends in the stage-3 catch
			// path.
			urlConn.setConnectTimeout(30 * 1000);
			urlConn.setReadTimeout(30 * 1000);
			urlConn.setDoOutput(false);
			urlConn.setDoInput(true);
			urlConn.setRequestMethod("GET");

			// -1 when the server sends no length
			int fileLen = urlConn.getContentLength();
			FileLogger.verbose("APKDownloadThread-downLoadFile()-fileLen="
					+ fileLen);
			// Opening the input stream sends the request, and an error status makes it throw,
			// which also leads to the catch path.
			InputStream is = urlConn.getInputStream();
			int len = 0;
			int nowSize = 0;
			byte[] buf = new byte[2048];
			OutputStream os = new FileOutputStream(apkFileBuffer);
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
				nowSize += len;
				// 用long计算，避免大文件时溢出
				int progress = fileLen > 0 ? (int) (nowSize * 100L / fileLen) : 0;
				// Sent after every read of up to 2048 bytes; at 1,000,000 of 4,000,000 bytes it
				// reports 25. With an unknown length it stays 0 until the stage-2 message reports
				// 100.
				sendProgress(1, progress, filePathBuffer);
			}
			FileLogger.verbose("APKDownloadThread-downLoadFile()-nowSize="
					+ nowSize);
			is.close();
			os.close();
			// A known length that differs from the bytes read means the transfer was cut short, so
			// the temp file is removed and stage 3 is sent. With length -1 this check is skipped
			// and any byte count is accepted.
			if (fileLen >= 0 && nowSize != fileLen) {
				sendProgress(3, 0, "");
				if (apkFileBuffer != null && apkFileBuffer.exists()) {
					apkFileBuffer.delete();
				}
				urlConn.disconnect();
				return;
			} else {
				String finalPath = getStoragePath() + "/NfcAppStore/"
						+ "NfcStoreAPK/" + getFileName(url);
				File finalFile = new File(finalPath);
				// An older file with the same name is removed first, because how renameTo treats
				// an existing target depends on the platform.
				if (finalFile.exists()) {
					finalFile.delete();
				}
				FileLogger.verbose("APKDownloadThread-downLoadFile()-FilePathFinally="
						+ finalPath);
				// Renaming rather than writing straight to the final name means that name only
				// ever appears for a file whose download completed.
				boolean result = apkFileBuffer.renameTo(finalFile);
				if (result) {
					sendProgress(2, 100, finalPath);
				} else {
					sendProgress(3, 0, "");
					if (apkFileBuffer != null && apkFileBuffer.exists()) {
						apkFileBuffer.delete();
					}
				}
			}
			urlConn.disconnect();
		} catch (Exception e) {
			// Any exception, such as a malformed URL, a timeout or an I/O error, reports stage 3
			// and then deletes the temp file found again through timeStamp.
			sendProgress(3, 0, "");
			e.printStackTrace();
			try {
				String filePathBuffer = getStoragePath() + "/NfcAppStore/"
						+ "NfcStoreAPK/" + timeStamp + ".temp";
				File apkFileBuffer = new File(filePathBuffer);
				if (apkFileBuffer != null && apkFileBuffer.exists()) {
					apkFileBuffer.delete();
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Packs the stage, percentage and path into a message and posts it to the handler's thread,
	 * where DownloadHandlerCallback passes it to the listener.
	 */
	private void sendProgress(int type, int progress, String path) {
		Message msg = new Message();
		msg.what = type;
		msg.arg1 = progress;
		msg.obj = path;
		// interrupt() drops the handler while the download may still be running.
		Handler target = handler;
		if (target != null) {
			target.sendMessage(msg);
		}
	}

	/**
	 * Returns the external storage root as a string, and every folder path in this class is built
	 * from it.
	 */
	private String getStoragePath() {
		File file = null;
		try {
			file = Environment.getExternalStorageDirectory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file.toString();
	}

	/**
	 * The download loop never checks the interrupt flag. Clearing handler stops new messages from
	 * being posted, and clearing callback stops messages already queued from reaching the
	 * listener.
	 */
	@Override
	public void interrupt() {
		super.interrupt();
		handler = null;
		url = null;
		callback = null;
	}

	/**
	 * Runs the whole download once on this thread; use start(), not run(), so the network work
	 * stays off the caller's thread.
	 */
	@Override
	public void run() {
		downloadFile();
	}
}
