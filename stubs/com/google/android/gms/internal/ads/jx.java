// Stand-in for a renamed Google Mobile Ads SDK internal (jx): the state of a pending operation: k() while it is still open, p() its success, o()
// its error.
package com.google.android.gms.internal.ads;

public class jx {
    private boolean open = true;
    private boolean successful;
    private Throwable error;

    public synchronized boolean k() { return open; }

    public synchronized void p(boolean successful) {
        this.successful = successful;
        this.open = false;
    }

    public synchronized void o(Throwable error) { this.error = error; }
}
