// Stand-in for a renamed Google Mobile Ads SDK internal (cM): a listener that takes events: h(token, code, value) with the token from l().
package com.google.android.gms.internal.ads;

public interface cM extends KL {
    Object l();

    void h(Object token, int code, VL value);
}
