// Stands in for the Cast TV SDK's renamed UMA event parcel (internal.cast_tv.P_2): the encoded event sent to the TV host.
package com.google.android.gms.internal.cast_tv;

import android.os.Parcel;
import android.os.Parcelable;

public final class P_2 implements Parcelable {
    public final byte[] a;

    public P_2(byte[] encoded) {
        this.a = encoded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(a);
    }

    public static final Creator<P_2> CREATOR = new Creator<P_2>() {
        @Override
        public P_2 createFromParcel(Parcel source) {
            return new P_2(source.createByteArray());
        }

        @Override
        public P_2[] newArray(int size) {
            return new P_2[size];
        }
    };
}
