// Stand-in for a renamed Google Mobile Ads SDK internal (P3_2): the client library version.
package com.google.android.gms.internal.ads;

public final class P3_2 {
    public static final String zza = "stand-in";

    private P3_2() {}
}
