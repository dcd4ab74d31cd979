/*
 * A small stand-in of an HTTP download library that no registry serves, under the obfuscated names
 * the app calls. a_2 is the entry point: a(...) starts downloading a url into a file.
 */
package com.a.a;

import com.a.a.c.a.d;
import com.a.a.c.c;

import java.io.File;

public class a_2 {

    /**
     * Downloads url into target on a background thread; the callback runs on the main thread.
     * autoResume continues an existing partial file with a Range request. autoRename (naming the
     * file after the reply) is not done: the callers look for the file under target.
     */
    public c<File> a(String url, String target, boolean autoResume, boolean autoRename, d<File> callback) {
        c<File> task = new c<File>(url, new File(target), autoResume, callback);
        new Thread(task).start();
        return task;
    }
}
