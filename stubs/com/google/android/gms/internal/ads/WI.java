// Stand-in for a renamed Google Mobile Ads SDK internal (WI): holder of the latest outcome of an ad request; j1()
// records it and wakes threads waiting on the holder.
package com.google.android.gms.internal.ads;

public class WI {
    public Object outcome;

    public synchronized void j1(Object outcome) {
        this.outcome = outcome;
        notifyAll();
    }
}
