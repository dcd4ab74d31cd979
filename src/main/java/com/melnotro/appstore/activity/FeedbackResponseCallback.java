/*
 * Handles the server answer to a feedback submission for FeedbackActivity. Both paths first close
 * its progress dialog. A zero result code clears the text field and shows a confirmation dialog,
 * and any other outcome becomes a toast through sendMessage(0, ...).
 */
package com.melnotro.appstore.activity;

import android.app.AlertDialog;
import android.util.Log;

import com.melnotro.appstore.msgbean.BaseBeanRes;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;

class FeedbackResponseCallback implements ResultListener {

	final FeedbackActivity activity;

	FeedbackResponseCallback(FeedbackActivity owner) {
		activity = owner;
	}

	@Override
	public void onSuccess(Object result) {
		FileLogger.verbose("FeedbackActivity-onParseFinish()");
		activity.dismissProgress();
		BaseBeanRes response = (BaseBeanRes) result;

		// result_code must be numeric text, or Integer.parseInt throws NumberFormatException.
		int resultCode = Integer.parseInt(response.getResult_code());
		String resultDescription = response.getResult_desc();
		Log.v("NFC11", resultDescription + resultCode);
		if (resultCode == 0) {
			activity.feedbackEdit.setText(null);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setTitle("提示").setMessage("反馈成功！").setPositiveButton("确定", new FeedbackDialogOkListener(this))
					.setCancelable(true).show();
		} else {
			activity.sendMessage(0, resultDescription);
		}
	}

	@Override
	public void onError(Object reason) {
		FileLogger.verbose("FeedbackActivity-onParserError()");
		activity.dismissProgress();
		// reason arrives as an Integer; 2 gives the network message, and every other code gives
		// the server message.
		int reasonReturn = (Integer) reason;
		if (reasonReturn == 2) {
			activity.sendMessage(0, "网络异常");
		} else {
			activity.sendMessage(0, "服务器异常，请稍后再试");
		}
	}

}
