/*
 * A small stand-in of an HTTP download library that no registry serves, under the obfuscated names
 * the app calls. h is a finished download's result: the field a holds it (the File).
 */
package com.a.a.c;

public class h<T> {
    public final T a;

    public h(T result) {
        a = result;
    }
}
