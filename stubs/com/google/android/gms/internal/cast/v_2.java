// Stands in for the Cast SDK's renamed analytics event encoder (internal.cast.v_2): a turns an analytics event into its bytes.
package com.google.android.gms.internal.cast;

import transport.TransportHub;

public final class v_2 {
    public static final TransportHub.Transformer a = event -> ((p0_2) event).toByteArray();

    private v_2() {
    }
}
