// Stands in for the Cast SDK's renamed feature usage tracker (internal.cast.A0_2): the features detected (f) and reported (g) with
// their times in the preferences (b_3), the last report time (h), the app's package (c); d, posted on e, stores what is pending.
// k is the one instance; a(feature) records a feature's use.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import castinternal.Logger;
import java.util.HashSet;
import java.util.Set;

public final class A0_2 {
    public static final Logger i = new Logger("FeatureUsageAnalytics");
    public static final String j = "22.0.0";
    public static A0_2 k;

    public final SharedPreferences b_3;
    public final L_2 analytics;
    public final String c;
    public final HashSet<a0_2> f = new HashSet<>();
    public final HashSet<a0_2> g = new HashSet<>();
    public long h;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = this::storeDetected;

    public A0_2(SharedPreferences preferences, L_2 analytics, String packageName) {
        this.b_3 = preferences;
        this.analytics = analytics;
        this.c = packageName;
    }

    /** The feature of that name, or null. */
    public static a0_2 b(String name) {
        try {
            return a0_2.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Removes the keys from the preferences. */
    public void c(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = b_3.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records that the feature was used (nothing before the tracker exists). */
    public static void a(a0_2 feature) {
        A0_2 tracker;
        synchronized (A0_2.class) {
            tracker = k;
        }
        if (tracker == null) {
            return;
        }
        synchronized (tracker) {
            if (tracker.f.add(feature)) {
                tracker.e.post(tracker.d);
            }
        }
    }

    private synchronized void storeDetected() {
        SharedPreferences.Editor editor = b_3.edit();
        long now = System.currentTimeMillis();
        for (a0_2 feature : f) {
            String prefix = g.contains(feature) ? "feature_usage_timestamp_reported_feature_" : "feature_usage_timestamp_detected_feature_";
            String key = prefix + feature.name();
            if (!b_3.contains(key)) {
                editor.putLong(key, now);
            }
        }
        editor.apply();
    }
}
