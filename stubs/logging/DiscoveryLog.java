// Stands in for Whisperplay's Log (renamed logging.DiscoveryLog): tagged messages to android.util.Log.
package logging;

import android.util.Log;

public final class DiscoveryLog {
    private DiscoveryLog() {}

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, String.valueOf(message), error);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, String.valueOf(message), error);
    }

    public static void warning(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
