package app.telemetry;

import android.os.Build;

/**
 * Below API 31 the flag is 0, so OR-ing it into PendingIntent flags changes nothing.
 */
public abstract class Api31Flags {
    // PendingIntent.FLAG_MUTABLE, which exists from API 31 on
    public static final int SDK31_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
