// Stand-in for the renamed measurement action that logs one event from outside the app's own code (internal.measurement.r0_2).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r0_2 implements Runnable {
    private final n0_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final int kind;

    public r0_2(n0_2 client, String origin, String name, Bundle params, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.log(origin, name, params);
    }
}
