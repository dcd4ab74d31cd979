/*
 * A plain stand-in of a share / sign-in SDK that no registry serves, under the obfuscated names the
 * app calls. q listens to a sign-in or info request.
 */
package com.umeng.socialize;

import com.umeng.socialize.a.a_2;

import java.util.Map;

public interface q {
    /** Cancelled. */
    void a(a_2 media, int action);

    /** Failed. */
    void a(a_2 media, int action, Throwable t);

    /** Done. */
    void a(a_2 media, int action, Map<String, String> data);
}
