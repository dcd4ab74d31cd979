/*
 * Downloads one file by HTTP GET on its own thread. The data goes first into a timestamp-named
 * .temp file under external storage's NfcAppStore/DownloadApk, which is then renamed to a name
 * taken from the URL. run() calls downloadFile(), which reports each stage through sendProgress to
 * the Handler given at construction. Every failure path deletes the temp file. A finished download
 * removes the URL's download_info row through DownloadDbManager.
 */
package com.melnotro.appstore.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.FileLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下载APK文件的线程，通过Handler发送进度消息
 */
public class DownloadThread extends Thread {
	private Context context;

	private String url;

	/**
	 * Set at the start of downloadFile to the current time at one-second resolution
	 * (yyyyMMddHHmmss); it names the temp file and lets the catch block rebuild that path for
	 * deletion.
	 */
	private String timestamp;

	private Handler handler;

	private DownloadCallback listener;

	public DownloadThread(Context context, String url, Handler handler) {
		this.context = context;
		this.url = url;
		this.handler = handler;
	}

	/**
	 * 返回下载保存目录
	 * 
	 * @return 保存的地址
	 */
	public static String getStorageDir() {
		File sdDir = null;
		try {
			sdDir = Environment.getExternalStorageDirectory();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If the storage lookup threw, sdDir is still null here and toString throws
		// NullPointerException to the caller.
		return sdDir.toString();
	}

	/**
	 * 根据文件路径获取文件名
	 * 
	 * @param absolutePath
	 *            文件完整路径
	 * @return 文件名
	 */
	public static String getApkFileName(String absolutePath) {
		// Keeps the text after the last '/', e.g. a/b/game gives game.apk and a/b/game.apk gives
		// game.apk; with no '/', lastIndexOf gives -1 and the whole string is kept.
		absolutePath = absolutePath.substring(absolutePath.lastIndexOf("/") + 1,
				absolutePath.length());
		if (!absolutePath.endsWith(".apk")) {
			absolutePath = absolutePath + ".apk";
		}
		return absolutePath;
	}

	/**
	 * 发送进度消息
	 * 
	 * @param type
	 *            消息类型 0开始 1下载中 2下载结束 3失败
	 * @param nowSize
	 *            当前下载好的长度
	 * @param fileSize
	 *            文件总长度
	 * @param filePath
	 *            文件存放路径
	 */
	private void sendProgress(int type, int nowSize, int fileSize, String filePath) {
		Message msg = new Message();
		msg.what = type;
		msg.arg1 = nowSize;
		msg.arg2 = fileSize;
		msg.obj = filePath;
		// interrupt() drops the handler while the download may still be running.
		Handler target = handler;
		if (target != null) {
			target.sendMessage(msg);
		}
	}

	private void downloadFile() {

		int nowSize = 0;
		File fileApk = null;
		File fileTemp = null;

		try {

			long timemillis = System.currentTimeMillis();
			Date date = new Date(timemillis);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			timestamp = sdf.format(date);

			// 判断保存目录是否存在,不然创建
			File dirLogFile = new File(getStorageDir() + "/NfcAppStore/");
			if (!dirLogFile.exists()) {
				dirLogFile.mkdirs();
			}
			File dirApkFile = new File(getStorageDir() + "/NfcAppStore/DownloadApk/");
			if (!dirApkFile.exists()) {
				dirApkFile.mkdirs();
			}

			StringBuilder filePathBuffer = new StringBuilder();
			filePathBuffer.append(getStorageDir());
			filePathBuffer.append("/NfcAppStore/DownloadApk/");
			filePathBuffer.append(timestamp);
			filePathBuffer.append(".temp");
			// 如果下载了或删除了 以timestamp.temp为准 apk的名字为标准的apk文件名
			FileLogger.verbose("MyAPKDownloadThread-downLoadFile()-filePathBuffer="
					+ filePathBuffer);
			fileTemp = new File(filePathBuffer.toString());

			if (fileTemp.exists()) {
				// 删除临时文件
				fileTemp.delete();
			} else {
				// 创建临时文件
				fileTemp.createNewFile();
			}

			// 开始下载
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(false);
			// A connect or read that stalls longer than 30 seconds throws SocketTimeoutException,
			// which the catch block reports as type 3.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(false);
			conn.setDoInput(true);
			conn.setRequestMethod("GET");

			// 获取服务器返回的文件大小, -1 when the server sends none
			int fileLen = conn.getContentLength();
			sendProgress(0, 0, fileLen, filePathBuffer.toString());
			FileLogger.verbose("MyAPKDownloadThread-downLoadFile()-fileLen=" + fileLen);

			// 从服务器获取字节流
			InputStream inputStream = conn.getInputStream();

			// Chunks of at most 2048 bytes, one type 1 message per chunk, so a 1,048,576-byte file
			// sends at least 512.
			byte[] buf = new byte[2048];
			int readByte = 0;
			OutputStream outputStream = new FileOutputStream(fileTemp);
			// 下载循环
			while ((readByte = inputStream.read(buf)) != -1) {
				// While isActive is false, each chunk waits up to 300000 ms on this thread's
				// monitor before it is written; notify on this object or an interrupt ends the
				// wait early, and the chunk is written either way.
				if (!MyAppLication.isActive) {
					try {
						synchronized (this) {
							wait(300000);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				outputStream.write(buf, 0, readByte);
				nowSize += readByte;
				// 更新进度信息
				sendProgress(1, nowSize, fileLen, filePathBuffer.toString());
			}
			FileLogger.verbose("MyAPKDownloadThread-downLoadFile()-nowSize=" + nowSize);

			// 关闭流
			inputStream.close();
			// Next, when the server gave a length, a shortfall such as 4096 of 10000 bytes sends
			// type 3, deletes the temp file and returns; with no length any count is accepted.
			outputStream.close();
			// 下载未完成
			if (fileLen >= 0 && nowSize != fileLen) {
				// 出错提示
				sendProgress(3, 0, fileLen, "");
				if (fileTemp != null) {
					if (fileTemp.exists()) {
						fileTemp.delete();
					}
				}
				conn.disconnect();
				return;
			}

			// 下载完毕，保存文件
			filePathBuffer = new StringBuilder();
			filePathBuffer.append(getStorageDir());
			filePathBuffer.append("/NfcAppStore/DownloadApk/");
			filePathBuffer.append(getApkFileName(url));
			fileApk = new File(filePathBuffer.toString());
			// 删除同名旧文件
			if (fileApk.exists()) {
				fileApk.delete();
			}
			FileLogger.verbose("MyAPKDownloadThread-downLoadFile()-FilePathFinally="
					+ filePathBuffer);
			// 修改文件名
			if (fileTemp != null) {

				// renameTo reports failure by returning false, not by throwing; success sends type
				// 2 with the final .apk path and only then deletes the URL's download_info row.
				boolean result = fileTemp.renameTo(fileApk);
				if (result) {
					sendProgress(2, nowSize, fileLen, filePathBuffer.toString());
					DownloadDbManager.getInstance(context).deleteByUrl(url);
				} else {
					sendProgress(3, 0, fileLen, "");
					if (fileTemp != null) {
						if (fileTemp.exists()) {
							fileTemp.delete();
						}
					}
				}
			}
			conn.disconnect();
		} catch (Exception e) {
			// Any exception is reported as type 3 with arg2 1 and an empty path, then the temp
			// path is rebuilt from timestamp so a partial file is removed.
			sendProgress(3, 0, 1, "");
			e.printStackTrace();
			try {
				StringBuilder filePathBuffer = new StringBuilder();
				filePathBuffer.append(getStorageDir());
				filePathBuffer.append("/NfcAppStore/DownloadApk/");
				filePathBuffer.append(timestamp);
				filePathBuffer.append(".temp");
				File partialFile = new File(filePathBuffer.toString());
				if (partialFile != null) {
					if (partialFile.exists()) {
						partialFile.delete();
					}
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
	}

	@Override
	public void interrupt() {
		// super.interrupt() ends a pause in wait() early, after which the loop carries on writing.
		super.interrupt();
		this.handler = null;
		this.url = null;
		this.listener = null;
	}

	@Override
	public void run() {
		downloadFile();
	}
}
