// Stands in for the Cast SDK's renamed session state builder (internal.cast.d2_2, protobuf-lite style): d is the message being
// built, g() makes it writable (copies it once built), e() builds it.
package com.google.android.gms.internal.cast;

public final class d2_2 {
    public k0_2 d;
    private boolean built;

    d2_2(k0_2 message) {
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
