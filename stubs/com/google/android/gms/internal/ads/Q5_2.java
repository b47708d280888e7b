// Stand-in for a renamed Google Mobile Ads SDK internal (Q5_2): tracks the app's activities: the current activity (a), the application (d), and
// whether the app is in the foreground; listeners in s (guarded by e) hear foreground changes. w marks the callbacks
// as registered, x is the background timeout.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Q5_2 implements Application.ActivityLifecycleCallbacks {
    public Activity a;
    public Application d;
    public final Object e = new Object();
    public final List<R5_2> s = new ArrayList<>();
    public boolean w;
    public Long x;
    private int started;

    /** Makes activity the current one. */
    public void a(Activity activity) {
        synchronized (e) {
            if (activity != null && !activity.getClass().getName().startsWith("com.google.android.gms.ads")) {
                a = activity;
            }
        }
    }

    private void notifyForeground(boolean foreground) {
        List<R5_2> listeners;
        synchronized (e) {
            listeners = new ArrayList<>(s);
        }
        for (R5_2 listener : listeners) {
            if (listener != null) listener.a(foreground);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        a(activity);
        if (started++ == 0) notifyForeground(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) notifyForeground(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (e) {
            if (a == activity) a = null;
        }
    }
}
