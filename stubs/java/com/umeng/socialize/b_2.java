/*
 * A plain stand-in of a share / sign-in SDK that no registry serves, under the obfuscated names the
 * app calls. b_2 holds the platform's app id and secret.
 */
package com.umeng.socialize;

public class b_2 {
    static String appId;
    static String appSecret;

    public static void a(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
