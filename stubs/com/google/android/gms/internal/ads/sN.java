// Stand-in for a renamed Google Mobile Ads SDK internal (sN): answers signals requests.
package com.google.android.gms.internal.ads;

public interface sN {
    tN d(rN request);
}
