// Stand-in for the renamed measurement action that logs one event (internal.measurement.y0_2).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class y0_2 implements Runnable {
    private final n0_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean checkOrigin;

    public y0_2(n0_2 client, String origin, String name, Bundle params, boolean checkOrigin) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.checkOrigin = checkOrigin;
    }

    @Override
    public void run() {
        client.log(origin, name, params);
    }
}
