// Stands in for the Cast SDK's renamed session state message (internal.cast.k0_2, protobuf-lite style): the state code (r) and
// whether the session resumed after a suspension (p); m starts a builder from a message.
package com.google.android.gms.internal.cast;

public final class k0_2 implements Cloneable {
    public int stateCode;
    public boolean resumed;

    public static d2_2 m(k0_2 from) {
        return new d2_2(from == null ? new k0_2() : from.copy());
    }

    public static void r(k0_2 message, int stateCode) {
        message.stateCode = stateCode;
    }

    public static void p(k0_2 message, boolean resumed) {
        message.resumed = resumed;
    }

    k0_2 copy() {
        k0_2 copy = new k0_2();
        copy.stateCode = stateCode;
        copy.resumed = resumed;
        return copy;
    }
}
