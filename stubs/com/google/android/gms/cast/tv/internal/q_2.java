// Stands in for a renamed Cast TV session handle (cast.tv.internal.q_2): a is the binder its calls go to.
package com.google.android.gms.cast.tv.internal;

import com.google.android.gms.internal.cast_tv.W_2;

public class q_2 {
    public final W_2 a;

    public q_2(W_2 a) {
        this.a = a;
    }
}
