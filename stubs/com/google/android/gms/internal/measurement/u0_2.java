// Stand-in for the renamed measurement action that opens (kind 1) or closes (kind 0) a named session (internal.measurement.u0_2);
// it goes to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class u0_2 implements Runnable {
    private final n0_2 client;
    private final String name;
    private final int kind;

    public u0_2(n0_2 client, String name, int kind) {
        this.client = client;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (client.isCollectionEnabled()) {
            Log.i(n0_2.TAG, (kind == 1 ? "Session begin: " : "Session end: ") + name);
        }
    }
}
