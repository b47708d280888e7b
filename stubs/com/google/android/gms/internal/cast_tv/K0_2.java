// Stands in for the Cast TV SDK's renamed UMA event builder (internal.cast_tv.K0_2, protobuf-lite style): d is the message being
// built, g() makes it writable (copies it once built), e() builds it.
package com.google.android.gms.internal.cast_tv;

public final class K0_2 {
    public N_2 d;
    private boolean built;

    K0_2(N_2 message) {
        this.d = message;
    }

    public void g() {
        if (built) {
            d = d.copy();
            built = false;
        }
    }

    public Object e() {
        built = true;
        return d;
    }
}
