/*
 * Forwards each message posted to a DownloadThread's handler to that thread's current listener,
 * and skips it once the listener has been cleared.
 */
package com.melnotro.appstore.download2;

import android.os.Handler;
import android.os.Message;

class DownloadHandlerCallback implements Handler.Callback {
	final DownloadThread thread;

	DownloadHandlerCallback(DownloadThread thread) {
		this.thread = thread;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (thread.callback != null) {
			thread.callback.onMessage(msg);
		}
		// Returning false lets the Handler go on to its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}
}
