// Stands in for Play services' Preconditions (renamed checks.Preconditions): null, state (message first) and main-thread checks;
// reportEvent, a merged ads helper, logs an SDK event with its parameters.
package checks;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void checkState(Object message, boolean expression) {
        if (!expression) throw new IllegalStateException(String.valueOf(message));
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }

    /** Reports an SDK event with its parameters to the sink (the log here: there is no ads backend). */
    @SafeVarargs
    public static void reportEvent(Object eventSink, String name, android.util.Pair<String, String>... params) {
        StringBuilder line = new StringBuilder(name);
        for (android.util.Pair<String, String> param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        android.util.Log.d("Ads", line.toString());
    }
}
