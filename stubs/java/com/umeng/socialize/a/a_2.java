/*
 * A plain stand-in of a share / sign-in SDK that no registry serves, under the obfuscated names the
 * app calls. a_2 names the platforms.
 */
package com.umeng.socialize.a;

public enum a_2 {
    WEIXIN
}
