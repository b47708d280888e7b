// Stands in for Play services' Preconditions (renamed b4.g_2): f = checkMainThread, o = checkState with the message first.
package b4;

import android.os.Looper;

public final class g_2 {
    private g_2() {}

    public static void f(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }

    public static void o(Object message, boolean state) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
