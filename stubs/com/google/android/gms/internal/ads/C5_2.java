// Stand-in for a renamed Google Mobile Ads SDK internal (C5_2): a Binder proxy; b5() starts a call parcel with the interface token, r4() sends it
// under a transaction code and waits for the reply; Q5() sends one without waiting.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class C5_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public C5_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel b5() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void r4(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** One-way call; a failed transaction surfaces as an unchecked IllegalStateException (the callers declare no RemoteException). */
    public final void Q5(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
