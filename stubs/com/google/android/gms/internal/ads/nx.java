// Stand-in for a renamed Google Mobile Ads SDK internal (nx): takes finished operations (a) and is told when no more follow (h).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class nx {
    private final List<jx> finished = new ArrayList<>();
    private boolean done;

    public synchronized void a(jx operation) {
        finished.add(operation);
    }

    public synchronized void h() {
        done = true;
        notifyAll();
    }
}
