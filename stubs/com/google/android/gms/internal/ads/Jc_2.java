// Stand-in for a renamed Google Mobile Ads SDK internal (Jc_2): the SDK's reporter of caught exceptions; here they go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Jc_2 {
    private static Jc_2 instance;

    private Jc_2() {}

    public static synchronized Jc_2 a(Context context) {
        if (instance == null) instance = new Jc_2();
        return instance;
    }

    /** Reports throwable, caught in where. */
    public void c(String where, Throwable throwable) {
        Log.e("Ads", "Exception in " + where, throwable);
    }
}
