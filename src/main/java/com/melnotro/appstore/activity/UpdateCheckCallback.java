package com.melnotro.appstore.activity;

import android.app.AlertDialog;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.msgbean.CheckUpdateResBean;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.PackageUtils;

/**
 * Handles the update-check result on the welcome screen; each path that posts to welcomeHandler
 * waits 1000 ms first.
 */
class UpdateCheckCallback implements ResultListener {

    final WelcomeActivity activity;

    UpdateCheckCallback(WelcomeActivity owner) {
        activity = owner;
    }

    public void onError(Object obj) {
        FileLogger.verbose("WelcomeActivity-onParserError()");
        if(((Integer)obj).intValue() == 2)
            activity.sendMessage(0, "\u8BF7\u68C0\u67E5\u7F51\u7EDC");
        else
            activity.sendMessage(0, "\u670D\u52A1\u5668\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        // what 2 makes WelcomeHandler finish, so a failed check closes the screen without entering
        // MainActivity.
        activity.welcomeHandler.sendEmptyMessageDelayed(2, 1000L);
    }

    public void onSuccess(Object obj) {
        FileLogger.verbose("WelcomeActivity-onParseFinish()");
        CheckUpdateResBean result = (CheckUpdateResBean)obj;
        int resultCode = Integer.parseInt(result.getResult_code());
        result.getResult_desc();
        // A non-zero code shows the server's text and closes the screen, as a failed check does; a
        // non-numeric code makes parseInt throw.
        if(resultCode == 0) {
            String newVersionCode = result.getNew_version_code();
            if(PackageUtils.isVersionNewer(MyAppLication.appVersion, newVersionCode)) {
                String forceUpdate = result.getForce_update();
                String updateInfo = result.getUpdate_info();
                String apkUrl = result.getApk_url();
                // A forced update ("1") gets confirm only, an optional one ("0") confirm and cancel;
                // any other value shows no dialog and posts nothing. Neither dialog can be dismissed
                // with back.
                if("1".equals(forceUpdate))
                    (new AlertDialog.Builder(activity)).setTitle("\u66F4\u65B0\u5230\u6700\u65B0\u7248\u672C:" + newVersionCode).setMessage(updateInfo).setPositiveButton("\u786E\u5B9A", new UpdateConfirmListener(this, apkUrl)).setCancelable(false).show();
                else if("0".equals(forceUpdate))
                    (new AlertDialog.Builder(activity)).setTitle("\u66F4\u65B0\u5230\u6700\u65B0\u7248\u672C:" + newVersionCode).setMessage(updateInfo).setPositiveButton("\u786E\u5B9A", new UpdateOptionalConfirmListener(this, apkUrl)).setNegativeButton("\u53D6\u6D88", new UpdateCancelListener(this)).setCancelable(false).show();
            } else
            {
                activity.welcomeHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            activity.sendMessage(0, result.getResult_desc());
            activity.welcomeHandler.sendEmptyMessageDelayed(2, 1000L);
        }
    }
}
