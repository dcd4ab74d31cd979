/*
 * Runnable that runs one request on a pool thread and reports back through a Handler. It sets a
 * status in msg.what and posts it from the finally block. ResultHandler then maps that status to
 * onSuccess or onError.
 */
package com.melnotro.appstore.request;

import android.os.Handler;
import android.os.Message;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.msgbean.BaseBeanRes;

import java.io.IOException;

public class RequestTask implements Runnable {
    protected String body;
    protected Class<?> resultClass;
    protected Class<?> paramClass;
    protected String url;
    private ResultListener listener;
    /**
     * Handler(Callback) binds to the Looper of the thread that builds the task, so tasks must be
     * created on a Looper thread, and callbacks run on that thread.
     */
    public Handler handler = new Handler(new ResultHandler(this));

    protected ResultListener getListener() {
        if (listener == null) {
            throw new RuntimeException("listener must be not null");
        }
        return listener;
    }

    public RequestTask() {
    }

    public RequestTask(String body, Class<?> resultClass, Class<?> paramClass, String url) {
        this.body = body;
        this.resultClass = resultClass;
        this.paramClass = paramClass;
        this.url = url;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        GsonRequest gsonRequest = new GsonRequest(url);
        Message msg = handler.obtainMessage();
        try {
            // When the flag is false, no request is sent and the status is 2.
            if (!MyAppLication.isWifiConnected) {
                msg.what = 2;
            } else {
                // Set before fetching, so any exception below still leaves 4 in the message sent
                // from finally.
                msg.what = 4;
                Object result = gsonRequest.fetch(body, resultClass);
                BaseBeanRes baseBeanRes = (BaseBeanRes) result;
                // resultClass must extend BaseBeanRes. Its code becomes the status: "0" gives what
                // 0 and a success callback.
                int code = Integer.parseInt(baseBeanRes.getResult_code());
                FileLogger.verbose("or_code  " + code);
                msg.what = code;
                msg.obj = result;
                return;
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = 4;
            return;
        } finally {
            handler.sendMessage(msg);
        }

    }
}
