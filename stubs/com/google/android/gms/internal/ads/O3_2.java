// Stand-in for a renamed Google Mobile Ads SDK internal (O3_2): makes request ids.
package com.google.android.gms.internal.ads;

import java.util.UUID;

public final class O3_2 {
    private O3_2() {}

    public static String A() {
        return UUID.randomUUID().toString();
    }
}
