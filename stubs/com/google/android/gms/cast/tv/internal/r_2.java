// Stands in for a renamed Cast TV callback (cast.tv.internal.r_2): an action run against a session's binder.
package com.google.android.gms.cast.tv.internal;

import android.os.RemoteException;

public interface r_2 {
    void o(q_2 session) throws RemoteException;
}
