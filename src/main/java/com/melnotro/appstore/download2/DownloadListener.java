/*
 * Receives download progress messages: what holds the stage, arg1 the percentage and obj a path.
 */
package com.melnotro.appstore.download2;

import android.os.Message;

public interface DownloadListener {
	public void onMessage(Message msg);
}
