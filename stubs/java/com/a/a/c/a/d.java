/*
 * A small stand-in of an HTTP download library that no registry serves, under the obfuscated names
 * the app calls. d is the download callback, called on the main thread.
 */
package com.a.a.c.a;

import com.a.a.b.b_2;
import com.a.a.c.h;

public abstract class d<T> {
    /** Before the download starts. */
    public abstract void a();

    /** As bytes arrive. */
    public abstract void a(long total, long current, boolean isUploading);

    /** On success. */
    public abstract void a(h<T> result);

    /** On failure. */
    public abstract void a(b_2 error, String msg);
}
