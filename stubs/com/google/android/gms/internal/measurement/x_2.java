// Stand-in for the renamed class internal.measurement.x_2; here the in-app review manager role
// (request a review flow, launch it) over the review service A7.d_2; built with (name, dispatcher, registry) it is a
// preferences store's change-listener list (shared per store name), whose callbacks run through the dispatcher.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import A7.a_2;
import A7.d_2;
import Y6.h_2;

public class x_2 {
    public final Object e;

    public x_2(d_2 service) {
        this.e = service;
    }

    /** Analytics-connector role: a registration handle for origin (name) on the bridge (e); kind tells the roles apart. */
    public x_2(Object owner, String name, int kind) {
        this.e = owner;
        this.name = name;
        this.kind = kind;
    }

    /** Task-runner role: e = the executor, d = the ErrorReporter its failures go to. */
    public x_2(ExecutorService executor, Object errorReporter) {
        this.e = executor;
        this.d = errorReporter;
    }

    /** Task-runner role: runs job on the executor; the x_2 returned holds the job's Future in d. */
    public x_2 q(Runnable job) {
        x_2 pending = new x_2(job, null, 0);
        pending.d = ((ExecutorService) e).submit(job);
        return pending;
    }

    public int kind;
    public String name;
    public Executor dispatcher;
    public List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;

    public x_2(String name, Executor dispatcher, Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> registry) {
        this.e = null;
        this.name = name;
        this.dispatcher = dispatcher;
        synchronized (registry) {
            List<SharedPreferences.OnSharedPreferenceChangeListener> list = registry.get(name);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                registry.put(name, list);
            }
            this.listeners = list;
        }
    }

    public void register(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every registered listener that key changed in preferences. */
    public void notifyChanged(SharedPreferences preferences, String key) {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            dispatcher.execute(() -> listener.onSharedPreferenceChanged(preferences, key));
        }
    }

    /** Requests a review flow. */
    public h_2<a_2> p() {
        return ((d_2) e).requestReviewFlow();
    }

    /** Launches the flow; completes once done (shows nothing here). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public h_2 k(Activity activity, a_2 info) {
        return ((d_2) e).launchReviewFlow(activity, info);
    }

    /** Crashlytics role (DataHolder kind 4): the app's Context. */
    public Object d;
}
