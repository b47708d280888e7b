// Stands in for Play services' com.google.android.gms.common.internal.Preconditions (renamed common.Preconditions): main-thread check.
package common;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {}

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
