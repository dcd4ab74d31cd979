/*
 * Background thread built by a StartWorkerListener. It waits a fixed time off the main thread and
 * then posts message 0 to the activity's photoBarHandler, so the view work runs on that handler's
 * looper.
 */
package com.melnotro.appstore.activity;

/**
 * Waits for the keyboard to open, then has the activity's handler place the photo bar above it.
 */
class PublishWorkerThread extends Thread {

	final StartWorkerListener listener;

	PublishWorkerThread(StartWorkerListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// An interruption is swallowed, so the message is still sent, only sooner.
			Thread.sleep(400);
		} catch (InterruptedException e) {
		}
		listener.activity.photoBarHandler.sendEmptyMessage(0);
	}
}
