// Stands in for the Cast TV SDK's renamed UMA event sink (internal.cast_tv.p_2): r sends one event.
package com.google.android.gms.internal.cast_tv;

public interface p_2 {
    void r(P_2 event);
}
