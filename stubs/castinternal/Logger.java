// Stands in for the Cast SDK's renamed internal logger (castinternal.Logger): lines under a tag, formatted like String.format.
package castinternal;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(java.util.Locale.ROOT, message, args);
    }

    public void debug(String message, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, format(message, args));
        }
    }
}
