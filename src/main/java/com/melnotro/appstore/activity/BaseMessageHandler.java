/*
 * Shows a toast on the owning activity for each message that BaseActivity.sendMessage posts. A
 * what of 0 displays the bundle's "msg" string, 1 to 5 show fixed network and server texts, and
 * any other value is ignored.
 */
package com.melnotro.appstore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class BaseMessageHandler extends Handler {
    final BaseActivity owner;

    BaseMessageHandler(BaseActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle b = msg.getData();
                owner.showToast(b.getString("msg"));
                break;
            // The fixed-text cases ignore the bundle, so sendMessage(3, "x") shows the timeout
            // text and not "x".
            case 1:
                owner.showToast("找不到服务器，请稍后再试");
                break;
            case 2:
                owner.showToast("请检查网络是否正常");
                break;
            case 3:
                owner.showToast("请求超时，请稍后再试");
                break;
            case 4:
                owner.showToast("服务器无响应，请稍候再试");
                break;
            case 5:
                owner.showToast("服务器数据异常");
                break;
            default:
                break;
        }
    }

}
