// Stands in for the Cast framework's renamed session analytics tracker (internal.cast.X_2): kept with its preferences (f), the
// analytics (a), the cast settings (b), the flags bundle and the app's package name; h is the current Cast session, g its
// analytics session, c the event factory; d (posted on e) saves the analytics session to the preferences.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import castframework.CastSession;
import castinternal.Logger;

public class X_2 {
    public static final Logger j = new Logger("SessionAnalytics");

    public final SharedPreferences f;
    public final L_2 a;
    public final Object settings;
    public final Bundle flags;
    public final String packageName;

    public final c_2 b;
    public final Z_2 c = new Z_2();
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = () -> b(this);
    public CastSession h;
    public Y_2 g;

    public X_2(SharedPreferences f, L_2 a, Object settings, Bundle flags, String packageName) {
        this.f = f;
        this.a = a;
        this.settings = settings;
        this.flags = flags;
        this.packageName = packageName;
        this.b = settings instanceof c_2 ? (c_2) settings : new c_2(null, flags);
    }

    /** Starts a new analytics session for the current Cast session. */
    public void d() {
        Y_2 session = new Y_2(b);
        Y_2.l += 1L;
        session.i = h != null && h.options.outputSwitcherEnabled;
        g = session;
    }

    /** Makes sure an analytics session exists. */
    public void c() {
        if (g == null) {
            j.debug("The analytics session doesn't exist. Create a new one.");
            d();
        }
    }

    /** Schedules saving the analytics session. */
    public void e() {
        e.removeCallbacks(d);
        e.postDelayed(d, 300000L);
    }

    /** Whether the analytics session is the one of receiver session id. */
    public boolean g(String receiverSessionId) {
        return g != null && receiverSessionId != null && receiverSessionId.equals(g.f);
    }

    /** The session ended (code: the error or reason): sends the end event and forgets the analytics session. */
    public static void a(X_2 tracker, int code) {
        tracker.c();
        a_end(tracker, code);
    }

    private static void a_end(X_2 tracker, int code) {
        tracker.a.a(tracker.c.a(tracker.g, code), 228);
        tracker.e.removeCallbacks(tracker.d);
        if (tracker.f != null) {
            tracker.f.edit().remove("analytics_session_id").apply();
        }
        tracker.g = null;
    }

    /** Saves the analytics session to the preferences, under the keys a resume reads. */
    public static void b(X_2 tracker) {
        Y_2 session = tracker.g;
        if (tracker.f == null || session == null) {
            return;
        }
        tracker.f.edit()
                .putBoolean("is_output_switcher_enabled", session.i)
                .putString("application_id", session.b)
                .putString("receiver_metrics_id", session.c)
                .putLong("analytics_session_id", session.d)
                .putInt("event_sequence_number", session.e)
                .putString("receiver_session_id", session.f)
                .putInt("device_capabilities", session.g)
                .putString("device_model_name", session.h)
                .putInt("analytics_session_start_type", session.j)
                .apply();
    }
}
