// Stand-in for a renamed Google Mobile Ads SDK internal (LC): callback of an asynchronous result: i() with the value,
// o() with the failure.
package com.google.android.gms.internal.ads;

public interface LC {
    void i(Object result);

    void o(Throwable error);
}
