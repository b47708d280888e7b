// Stands in for the Cast TV SDK's renamed host binder proxy (cast.tv.internal.k_2): k4 sends a UMA event to the TV host service.
package com.google.android.gms.cast.tv.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.cast_tv.P_2;

public class k_2 {
    public final IBinder remote;

    public k_2(IBinder remote) {
        this.remote = remote;
    }

    public void k4(P_2 event) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.cast.tv.internal.ICastTvHostService");
            data.writeInt(1);
            event.writeToParcel(data, 0);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
