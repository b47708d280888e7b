// Stands in for the Cast TV SDK's renamed message base (internal.cast_tv.v0_2, protobuf-lite style): b() gives the message's bytes.
package com.google.android.gms.internal.cast_tv;

public abstract class v0_2 {
    public abstract byte[] b();
}
