// Stands in for the obfuscated Play Billing parcel codec (com.google.android.gms.internal.play_billing.j1_2):
// nullable parcelables are written as a presence int followed by the contents.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class j1_2 {
    /** The class loader tag of the codec (unused by the readers). */
    public static final int a = 0;

    private j1_2() {
    }

    /** Reads a nullable parcelable written with a presence int. */
    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) return null;
        return creator.createFromParcel(parcel);
    }
}
