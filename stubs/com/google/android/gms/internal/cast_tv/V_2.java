// Stands in for a renamed Cast TV binder proxy (internal.cast_tv.V_2): calls go to the remote binder through the ads C5_2 proxy base.
package com.google.android.gms.internal.cast_tv;

import android.os.IBinder;

import com.google.android.gms.internal.ads.C5_2;

public class V_2 extends C5_2 implements W_2 {
    public V_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
