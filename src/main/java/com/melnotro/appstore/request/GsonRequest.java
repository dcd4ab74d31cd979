package com.melnotro.appstore.request;

import android.util.Log;

import com.melnotro.appstore.util.DesCipher;
import com.melnotro.appstore.util.FileLogger;
import com.melnotro.appstore.util.TextCodec;
import com.google.gson.Gson;

import java.io.IOException;

public class GsonRequest extends HttpRequest {

    private String url;

    public GsonRequest(String url) {
        this.url = url;
    }

    public <Result, Param> Result fetch(String body, Class<Result> resultClass) throws IOException {
        FileLogger.info("req=" + body);
        String resString;
        Log.v("NFC111", body);
        resString = readString(url, body, true);
        String st = new String(DesCipher.decryptWithKey("YOUR_3DES_KEY", TextCodec.toBytes(resString)));
        FileLogger.info("res=" + st);
        Gson gson = new Gson();
        Log.v("NFC111", st + "-------");
        return gson.fromJson(st, resultClass);
    }
}
