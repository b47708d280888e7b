// Stands in for Whisperplay's logging facade (renamed logging.Log): debug and warning lines with a tag, handed on to android.util.Log.
package logging;

public final class Log {
    private Log() {}

    public static void debug(String tag, String message, Throwable error) {
        android.util.Log.d(tag, message, error);
    }

    public static void warning(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
