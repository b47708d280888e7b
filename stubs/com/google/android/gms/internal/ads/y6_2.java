// Stand-in for a renamed Google Mobile Ads SDK internal (y6_2): a consumer of one value.
package com.google.android.gms.internal.ads;

public interface y6_2 {
    void g(Object obj);
}
