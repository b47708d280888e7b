// Stand-in for the renamed measurement action that reads one value of the client into a result receiver (internal.measurement.v0_2):
// kind 0 the current screen name, 1 the GMP app id, 2 the current screen class, 4 the app instance id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class v0_2 implements Runnable {
    private final n0_2 client;
    private final Y_2 result;
    private final int kind;

    public v0_2(n0_2 client, Y_2 result, int kind) {
        this.client = client;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        String value;
        switch (kind) {
            case 0:
                value = client.currentScreenName;
                break;
            case 1:
                value = client.getGmpAppId();
                break;
            case 2:
                value = client.currentScreenClass;
                break;
            case 4:
                value = client.getAppInstanceId();
                break;
            default:
                throw new IllegalArgumentException("v0_2 kind " + kind);
        }
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        result.send(bundle);
    }
}
