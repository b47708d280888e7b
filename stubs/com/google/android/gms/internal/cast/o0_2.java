// Stands in for the Cast SDK's renamed analytics event builder (internal.cast.o0_2, protobuf-lite style): d is the event being
// built, g() makes it writable, h() its session state, i() sets that state, e() builds the event.
package com.google.android.gms.internal.cast;

public final class o0_2 {
    public p0_2 d;
    private boolean built;

    o0_2(p0_2 event) {
        this.d = event;
    }

    public void g() {
        if (built) {
            d = d.copy();
            built = false;
        }
    }

    public k0_2 h() {
        return d.state == null ? new k0_2() : d.state;
    }

    public void i(k0_2 state) {
        g();
        d.state = state;
    }

    public Object e() {
        built = true;
        return d;
    }
}
