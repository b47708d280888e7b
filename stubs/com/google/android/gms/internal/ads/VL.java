// Stand-in for a renamed Google Mobile Ads SDK internal (VL): an event value: a code and an optional payload.
package com.google.android.gms.internal.ads;

public class VL {
    public final int a;
    public final TL b;

    public VL(int code, TL payload) {
        this.a = code;
        this.b = payload;
    }
}
