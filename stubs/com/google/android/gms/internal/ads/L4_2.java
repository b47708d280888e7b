// Stand-in for a renamed Google Mobile Ads SDK internal (L4_2): holder of the current network's capabilities (d), null while no network is up.
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public class L4_2 {
    public volatile NetworkCapabilities d;
}
