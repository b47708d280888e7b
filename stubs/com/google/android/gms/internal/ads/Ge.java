// Stand-in for a renamed Google Mobile Ads SDK internal (Ge): receiver of an ad's status updates: a() flushes (with an optional value), c() takes
// an update.
package com.google.android.gms.internal.ads;

public interface Ge {
    void a(Object value);

    void c(Oq update);
}
