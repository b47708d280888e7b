// Stand-in for a renamed Google Mobile Ads SDK internal (we): holder of the network-available state (o).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public class we {
    public final AtomicBoolean o = new AtomicBoolean();
}
