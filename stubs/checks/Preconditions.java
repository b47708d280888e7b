// Stands in for Play services' Preconditions (renamed checks.Preconditions): null, state (message first) and main-thread checks.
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
}
