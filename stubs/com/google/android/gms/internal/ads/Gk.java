// Stand-in for a renamed Google Mobile Ads SDK internal (Gk): edits an outgoing E7_2 message.
package com.google.android.gms.internal.ads;

public interface Gk {
    void k(E7_2 message);
}
