/*
 * A small stand-in of an HTTP download library that no registry serves, under the obfuscated names
 * the app calls. b_2 is a failed download's exception.
 */
package com.a.a.b;

public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
