// Stand-in for a renamed Google Mobile Ads SDK internal (Xj): a successful outcome: a kind tag and the response received.
package com.google.android.gms.internal.ads;

public class Xj {
    public final int a;
    public final Object b;

    public Xj(int kind, Object response) {
        this.a = kind;
        this.b = response;
    }
}
