/*
 * Common base for the store's activities. It registers each activity with MyAppLication, keeps the
 * shared preferences and a Context in static fields, and offers toasts, a progress dialog, image
 * display and two download paths. An app download runs readyDownload, then the server request,
 * then ReadyDownloadCallback, which sets apkFileName and calls downloadApk; ApkDownloadCallback
 * then drives the progress views and the install. A self-update runs downloadUpdate, then
 * DownloadThread, then DownloadProgressListener. Code on other threads reaches the UI through
 * sendMessage, which posts to BaseMessageHandler.
 */
package com.melnotro.appstore.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnotro.appstore.MyAppLication;
import com.melnotro.appstore.config.ApiConstants;
import com.melnotro.appstore.download2.DownloadThread;
import com.melnotro.appstore.image.loader.ImageLoader;
import com.melnotro.appstore.msgbean.ReadyDownloadReqBean;
import com.melnotro.appstore.msgbean.ReadyDownloadResBean;
import com.melnotro.appstore.request.RequestExecutor;
import com.melnotro.appstore.request.RequestManager;
import com.melnotro.appstore.request.ResultListener;
import com.melnotro.appstore.util.FileLogger;
import com.google.gson.Gson;

import java.io.File;

public class BaseActivity extends Activity {
    /**
     * Created by DownloadProgressListener on its first message and set back to null after a
     * successful update download.
     */
    ProgressDialog upgradeDialog = null;//下载apk进度等
    private ProgressDialog progressDialog;
    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private Toast toast = null;
    String downloadDir = Environment.getExternalStorageDirectory() + "/NfcAppStore/DownloadApk/";//新apk下载后保存路径
    /**
     * Built while the activity is constructed on the main thread, so callbacks on other threads
     * can post UI work through sendMessage.
     */
    private Handler handler = new BaseMessageHandler(this);
    /**
     * File name under downloadDir for the next downloadApk; ReadyDownloadCallback sets it from the
     * last URL segment just before that call.
     */
    String apkFileName;

    final void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void sendMessage(int what, String msg) {
        // what selects the case in BaseMessageHandler; only case 0 reads the msg string put into
        // the bundle here.
        Message m = handler.obtainMessage(what);
        Bundle b = new Bundle();
        b.putString("msg", msg);
        m.setData(b);
        handler.sendMessage(m);
    }

    // 定义一些用到的全局变量
    private MyAppLication app;
    /**
     * These are static and reassigned by every onCreate, so they point at the most recently
     * created activity and its editor.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化自定义Application
        app = (MyAppLication) this.getApplication();
        app.addActivity(this);
        // 保存全局Context
        appContext = BaseActivity.this;

        // 获取SharedPreferences和Editor
        prefs = appContext.getSharedPreferences("isDownFish", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.verbose("BaseActivity-onDestroy()");
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void downloadApk(String appUrl, String appId) {
        // 下载任务开始，将应用信息保存入静态变量
        com.a.a.c.c<File> task = new com.a.a.a_2().a(appUrl, downloadDir + apkFileName, true, true,
                new ApkDownloadCallback(this, appUrl, appId));
        // Stored by appId so that cancelDownload can find the task; ApkDownloadCallback keys its
        // state by the URL instead.
        MyAppLication.downloadRequests.put(appId, task);
        Log.v("123qwer", MyAppLication.downloadRequests.size() + "-----" + MyAppLication.downloadRequests.get(appId).hashCode());
    }

    public void cancelDownload(String appId) {
        com.a.a.c.c<File> task = MyAppLication.downloadRequests.get(appId);
        // Requires an earlier downloadApk for this appId; with no entry the map returns null and
        // this call throws.
        task.a();
        Log.v("123qwe", appId + "----" + MyAppLication.downloadRequests.get(appId).hashCode());
    }

    public void showImage(ImageView imgView, String imgUrl) {
        ImageLoader imageLoader = new ImageLoader(this);
        imageLoader.setMode(2);
        imageLoader.displayImage(imgView, imgUrl);
    }

    public void showProgress(String msg) {
        // The dialog is built once; later calls only change its text until dismissProgress clears
        // it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.setMessage(msg);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Setting the field to null lets the next showProgress build a fresh dialog.
            progressDialog = null;
        }
    }

    public void downloadUpdate(String app_url) {
        new DownloadThread(this, app_url, new DownloadProgressListener(this)).start();
    }

    public void readyDownload(String app_id) {
        // Reset to false before asking the server; ApkDownloadCallback sets it to true once the
        // APK has been fetched.
        prefsEditor.putBoolean(app_id, false);
        prefsEditor.commit();
        Log.v("qwe123", app_id + "--");
        FileLogger.debug("BaseActivity-readyDownload()-app_id=" + app_id);
        RequestExecutor executor = RequestManager.getInstance();
        ReadyDownloadReqBean rdrb = new ReadyDownloadReqBean();
        rdrb.setImei(MyAppLication.imei);
        rdrb.setAction_id("319");
        rdrb.setApp_id(app_id);
        Gson gson = new Gson();
        String jsonBody = gson.toJson(rdrb);
        // The body is the Gson JSON of the bean, and ReadyDownloadCallback casts the result it
        // receives to ReadyDownloadResBean.
        executor.prepare(ApiConstants.apiUrl, jsonBody, ReadyDownloadResBean.class, null);
        ResultListener listener = new ReadyDownloadCallback(this, app_id);
        executor.execute(listener);
    }
}
