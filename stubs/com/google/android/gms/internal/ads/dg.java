// Stand-in for a renamed Google Mobile Ads SDK internal (dg): holder of a shared marker value (T0).
package com.google.android.gms.internal.ads;

public final class dg {
    public static int T0;

    private dg() {}
}
