/*
 * Checks the feedback text on click and calls FeedbackActivity.submitFeedback only when the text
 * is non-empty and at most 200 characters; otherwise it tells the user through sendMessage.
 */
package com.melnotro.appstore.activity;

import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {
        activity.pendingText = activity.feedbackEdit.getText().toString();
        byte[] b;
        try {
            // feedbackContent receives the UTF-8 bytes before the checks below, so it is set even
            // for text that gets rejected.
            b = activity.pendingText.getBytes("UTF-8");
            activity.feedbackContent=b;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Log.v("qwer", activity.pendingText + "123456");
        if (activity.pendingText == null || "".equals(activity.pendingText)) {
            activity.sendMessage(0, "请输入反馈意见");

        } else if (activity.pendingText != null && activity.pendingText.length() > 200) {
            activity.sendMessage(0, "反馈意见不得超过200个字");
        } else {
            activity.submitFeedback();
        }
    }

}
