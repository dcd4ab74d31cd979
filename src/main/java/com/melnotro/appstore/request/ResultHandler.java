/*
 * Maps the task's status on the Handler thread: 4 and 2 go to onError with that code, and any
 * other value goes to onSuccess with the parsed result.
 */
package com.melnotro.appstore.request;

import android.os.Handler;
import android.os.Message;

/**处理结果类*/
class ResultHandler implements Handler.Callback {

	final RequestTask task;

	ResultHandler(RequestTask task) {
		this.task = task;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 4) {
			task.getListener().onError(msg.what);
		} else if (msg.what == 2) {
			task.getListener().onError(msg.what);
		} else {
			task.getListener().onSuccess(msg.obj);
		}
		return false;
	}
}
