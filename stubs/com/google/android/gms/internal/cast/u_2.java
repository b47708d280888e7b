// Stands in for the Cast framework's network monitor (renamed com.google.android.gms.internal.cast.u_2): h = lock, d = link properties of each network up,
// e = the networks up; b records a network's link properties, c reports the networks now up, j = its log.
package com.google.android.gms.internal.cast;

import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u_2 {
    /** The monitor's log. */
    public static final class CastLog {
        private final String tag;

        CastLog(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    public static final CastLog j = new CastLog("NetworkMonitor");

    public final Object h = new Object();
    public Map<Network, LinkProperties> d = new HashMap<>();
    public List<Network> e = new ArrayList<>();

    public void b(Network network, LinkProperties linkProperties) {
        synchronized (h) {
            if (d == null || e == null) return;
            d.put(network, linkProperties);
            if (!e.contains(network)) e.add(network);
        }
        c();
    }

    public void c() {
        int count;
        synchronized (h) {
            count = e == null ? 0 : e.size();
        }
        j.debug("networks up: " + count);
    }
}
