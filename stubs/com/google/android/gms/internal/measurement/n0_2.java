// Stand-in for the renamed measurement client of Analytics for Firebase (com.google.android.gms.internal.measurement.n0_2).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs measurement actions in order on the caller's thread; logged events go to android.util.Log. */
public class n0_2 {
    public static final String TAG = "FA";
    private static volatile n0_2 instance;

    public final Context context;
    volatile boolean collectionEnabled = true;
    volatile String appInstanceId;
    volatile String currentScreenName;
    volatile String currentScreenClass;
    volatile Bundle defaultParameters = new Bundle();
    /** User properties by name. */
    final Map<String, Object> userProperties = new ConcurrentHashMap<>();
    /** Conditional user properties, each a bundle with "origin", "name" and "value". */
    final List<Bundle> conditionalUserProperties = new CopyOnWriteArrayList<>();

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

    /** How many user properties are set. */
    public int a(String origin) {
        return userProperties.size();
    }

    /** The current time in milliseconds. */
    public long b() {
        return System.currentTimeMillis();
    }

    /** Conditional user properties whose origin is origin (any when null) and whose name starts with prefix. */
    public List<Bundle> d(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name", "");
            if ((origin == null || origin.equals(property.getString("origin"))) && (prefix == null || name.startsWith(prefix))) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** User properties whose name starts with prefix; names starting with "_" only when includeInternal. */
    public Map<String, Object> e(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            String name = property.getKey();
            if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) {
                found.put(name, property.getValue());
            }
        }
        return found;
    }

    String getAppInstanceId() {
        if (appInstanceId == null) {
            synchronized (this) {
                if (appInstanceId == null) {
                    appInstanceId = UUID.randomUUID().toString().replace("-", "");
                }
            }
        }
        return appInstanceId;
    }

    /** The app's google_app_id string resource, or null when it has none. */
    String getGmpAppId() {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    void log(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle all = new Bundle(defaultParameters);
        if (params != null) {
            all.putAll(params);
        }
        Log.i(TAG, "Logging event: origin=" + origin + ", name=" + name + ", params=" + all);
    }
}
