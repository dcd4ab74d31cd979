/*
 * A plain stand-in of a share / sign-in SDK that no registry serves, under the obfuscated names the
 * app calls. b_2 takes the platform's app id and secret; the stand-in has no use for them.
 */
package com.umeng.socialize;

public class b_2 {

    public static void a(String id, String secret) {
    }
}
