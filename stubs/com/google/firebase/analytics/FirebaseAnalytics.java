// Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the log through the measurement client.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.y0_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement client every call goes through. */
    public final n0_2 a;

    private FirebaseAnalytics(n0_2 client) {
        this.a = client;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(n0_2.getInstance(context));
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.f(new y0_2(a, "app", name, params, true));
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.f(new s0_2(a, enabled, 0));
    }
}
