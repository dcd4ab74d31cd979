/*
 * A small stand-in of an HTTP download library that no registry serves, under the obfuscated names
 * the app calls. c is one running download (HttpURLConnection on a background thread): a() cancels it.
 */
package com.a.a.c;

import android.os.Handler;
import android.os.Looper;

import com.a.a.b.b_2;
import com.a.a.c.a.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c<T> implements Runnable {
    private final String url;
    private final File target;
    private final boolean autoResume;
    private final d<T> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public c(String url, File target, boolean autoResume, d<T> callback) {
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.callback = callback;
        post(new Runnable() {
            public void run() {
                c.this.callback.a();
            }
        });
    }

    /** Cancels the download; no callback follows. */
    public void a() {
        cancelled = true;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        HttpURLConnection conn = null;
        try {
            long done = autoResume && target.exists() ? target.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code != 416) { // 416: the file is already complete
                if (code >= 300) {
                    throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
                }
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    done = 0;
                }
                final long total = done + conn.getContentLengthLong();
                target.getParentFile().mkdirs();
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(target, done > 0);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while (!cancelled && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final long current = done;
                        post(new Runnable() {
                            public void run() {
                                callback.a(total, current, false);
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
            final h<T> result = new h<T>((T) target);
            post(new Runnable() {
                public void run() {
                    callback.a(result);
                }
            });
        } catch (final IOException e) {
            post(new Runnable() {
                public void run() {
                    callback.a(new b_2(e), e.getMessage());
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(final Runnable r) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (!cancelled) {
                    r.run();
                }
            }
        });
    }
}
