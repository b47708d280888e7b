// Stands in for a renamed Cast TV parcel helper (internal.cast_tv.q_2): a is the class loader parcels are read with.
package com.google.android.gms.internal.cast_tv;

public final class q_2 {
    public static final ClassLoader a = q_2.class.getClassLoader();

    private q_2() {
    }
}
