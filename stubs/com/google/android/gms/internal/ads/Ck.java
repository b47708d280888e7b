// Stand-in for a renamed Google Mobile Ads SDK internal (Ck): a target of two on/off settings.
package com.google.android.gms.internal.ads;

public interface Ck {
    void i(boolean value);

    void B(boolean value);
}
