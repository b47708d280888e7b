// Stands in for the obfuscated Play Billing service proxy (com.google.android.gms.internal.play_billing.f1_2):
// writes requests to the remote billing service binder and returns its replies.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class f1_2 implements h1_2 {
    /** The remote service binder. */
    public final IBinder a;
    /** The interface descriptor written at the head of each request. */
    public final String b;

    public f1_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** A new request parcel headed by the interface token. */
    public final Parcel h1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    /** Sends [data] as call [code] and returns the reply (the caller recycles it); [data] is recycled. */
    public final Parcel v1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
