// Stands in for the Cast framework's renamed session state (internal.cast.s_2): b = the callbacks registered on it, i = its log.
package com.google.android.gms.internal.cast;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s_2 {
    /** The log, lines formatted like String.format. */
    public static final class CastLog {
        private final String tag;

        CastLog(String tag) {
            this.tag = tag;
        }

        public void b(String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static final CastLog i = new CastLog("CastSessionState");

    public final List<V_2> b = new CopyOnWriteArrayList<>();
}
