// Stand-in for the renamed measurement client of Analytics for Firebase (com.google.android.gms.internal.measurement.n0_2).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Runs measurement actions in order on the caller's thread; logged events go to android.util.Log. */
public class n0_2 {
    public static final String TAG = "FA";
    private static volatile n0_2 instance;

    public final Context context;
    volatile boolean collectionEnabled = true;

    public n0_2(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static n0_2 getInstance(Context context) {
        if (instance == null) {
            synchronized (n0_2.class) {
                if (instance == null) {
                    instance = new n0_2(context);
                }
            }
        }
        return instance;
    }

    /** Runs one action. */
    public final synchronized void f(Runnable action) {
        action.run();
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    void log(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Log.i(TAG, "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
