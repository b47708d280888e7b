// Stands in for the Cast framework's renamed session-state callback (internal.cast.V_2): kind and the tracker it reports to
// (0 a session analytics tracker X_2, 1 a callbacks.NetworkState).
package com.google.android.gms.internal.cast;

public class V_2 {
    public final int kind;
    public final Object target;

    public V_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String toString() {
        return "V_2(" + kind + ", " + target + ")";
    }
}
