// Stand-in for the renamed measurement action that sets the parameters added to every event (internal.measurement.o0_2); null clears them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class o0_2 implements Runnable {
    private final n0_2 client;
    private final Bundle params;
    private final int kind;

    public o0_2(n0_2 client, Bundle params, int kind) {
        this.client = client;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.defaultParameters = params == null ? new Bundle() : new Bundle(params);
    }
}
