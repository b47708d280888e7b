// Stand-in for the renamed measurement action that switches analytics collection on or off (internal.measurement.s0_2).
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class s0_2 implements Runnable {
    private final n0_2 client;
    private final boolean enabled;
    private final int kind;

    public s0_2(n0_2 client, boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
        Log.i(n0_2.TAG, "Analytics collection " + (enabled ? "enabled" : "disabled"));
    }
}
