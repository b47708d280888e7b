// Stands in for the Cast SDK's renamed parcel helper (internal.cast.t_2): d writes a Parcelable into a request parcel (a 1 flag
// then the value, or a 0 flag for none).
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class t_2 {
    private t_2() {
    }

    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
