/*
 * Result listener for the comment request. Errors become toasts. A parsed reply dismisses the
 * dialog, then either notifies the dialog's success listener or shows the server's message.
 */
package com.melnotro.appstore.diyview;

import android.widget.Toast;

import com.melnotro.appstore.msgbean.BaseBeanRes;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

class PinglunCallback implements ResultListener {

	final PinglunDialog dialog;

	PinglunCallback(PinglunDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onError(Object respones) {
		FileLogger.verbose("MyPinglunDialog-onParserError()");
		// Error code 2 gets the network prompt; every other code gets the generic server-error
		// prompt.
		if (((Integer) respones).intValue() == 2) {
			Toast.makeText(dialog.context, "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(dialog.context, "服务器异常，请稍后再试", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onSuccess(Object bean) {
		FileLogger.verbose("MyPinglunDialog-onParseFinish()");
		// The dialog closes before the result is checked, so it closes on both outcomes, and a
		// rejected comment shows only as a toast.
		dialog.dismiss();
		BaseBeanRes beanRes = (BaseBeanRes) bean;
		// result_code is parsed as an int, and only 0 counts as success.
		int result = Integer.parseInt(beanRes.getResult_code());
		String descRes = beanRes.getResult_desc();

		if (result == 0) {
			if (dialog.listener != null) {
				dialog.listener.onSuccess();
			}
		} else {
			Toast.makeText(dialog.context, descRes, Toast.LENGTH_SHORT).show();
		}
	}
}
