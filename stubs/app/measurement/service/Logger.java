// Stands in for Analytics for Firebase's renamed log (app.measurement.service.Logger): channels by level, lines go to android.util.Log.
package app.measurement.service;

import android.util.Log;

public class Logger {
    public static final String TAG = "FA";

    /** One level of the log. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        public void log(Object value, String message) {
            Log.println(priority, TAG, message + ": " + value);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);
}
