// Stand-in for a renamed Google Mobile Ads SDK internal (Ua_2): an illegal-state error with a kind tag.
package com.google.android.gms.internal.ads;

public class Ua_2 extends IllegalStateException {
    public final int kind;

    public Ua_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
