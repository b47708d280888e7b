// Stands in for SLF4J's renamed SubstituteLogger (logqueue.QueuedLogger): until a real logger is set, log calls are queued as runnables; once set, calls go straight to it.
package logqueue;

import android.util.Log;
import java.util.concurrent.LinkedBlockingQueue;
import logapi.LoggerApi;
import org.slf4j.Logger;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * Marker arguments are dropped through MarkerIgnoringBase here, whereas SLF4J's SubstituteLogger
 * passes markers on to its delegate.
 */
public class QueuedLogger extends MarkerIgnoringBase implements LoggerApi {
    private static final Object[] NO_ARGS = new Object[0];

    private final LinkedBlockingQueue<Runnable> eventQueue;
    /**
     * This flag is only stored here, and calls made before a delegate is set are queued either
     * way, unlike SLF4J's SubstituteLogger, which sends them to a no-op logger when it is true.
     */
    public final boolean createdPostInitialization;
    private volatile Logger delegate;

    public QueuedLogger(String name, LinkedBlockingQueue<Runnable> eventQueue, boolean createdPostInitialization) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.createdPostInitialization = createdPostInitialization;
    }

    public void setDelegate(Logger delegate) {
        this.delegate = delegate;
    }

    /** Runs (replays) the queued calls. */
    public void replay() {
        Runnable event;
        while ((event = eventQueue.poll()) != null) {
            event.run();
        }
    }

    private void emit(final int priority, final String format, final Object[] args, final Throwable t) {
        Logger d = delegate;
        if (d != null) {
            write(d, priority, format, args, t);
        } else {
            eventQueue.offer(() -> write(delegate, priority, format, args, t));
        }
    }

    private void write(Logger d, int priority, String format, Object[] args, Throwable t) {
        // Only the formatted text is kept, so a Throwable given as the last argument of a varargs
        // call is lost, whereas SLF4J's SubstituteLogger hands the format and arguments to its
        // delegate unformatted.
        String message = MessageFormatter.arrayFormat(format, args).getMessage();
        if (d == null) {
            Log.println(priority, String.valueOf(name), t == null ? message : message + "\n" + Log.getStackTraceString(t));
            return;
        }
        switch (priority) {
            case 2: d.trace(message, t); break;
            case 3: d.debug(message, t); break;
            case 4: d.info(message, t); break;
            case 5: d.warn(message, t); break;
            default: d.error(message, t); break;
        }
    }

    @Override public boolean isTraceEnabled() { Logger d = delegate; return d == null || d.isTraceEnabled(); }
    @Override public void trace(String msg) { emit(2, msg, NO_ARGS, null); }
    @Override public void trace(String format, Object arg) { emit(2, format, new Object[] {arg}, null); }
    @Override public void trace(String format, Object arg1, Object arg2) { emit(2, format, new Object[] {arg1, arg2}, null); }
    @Override public void trace(String format, Object... arguments) { emit(2, format, arguments, null); }
    @Override public void trace(String msg, Throwable t) { emit(2, msg, NO_ARGS, t); }

    @Override public boolean isDebugEnabled() { Logger d = delegate; return d == null || d.isDebugEnabled(); }
    @Override public void debug(String msg) { emit(3, msg, NO_ARGS, null); }
    @Override public void debug(String format, Object arg) { emit(3, format, new Object[] {arg}, null); }
    @Override public void debug(String format, Object arg1, Object arg2) { emit(3, format, new Object[] {arg1, arg2}, null); }
    @Override public void debug(String format, Object... arguments) { emit(3, format, arguments, null); }
    @Override public void debug(String msg, Throwable t) { emit(3, msg, NO_ARGS, t); }

    @Override public boolean isInfoEnabled() { Logger d = delegate; return d == null || d.isInfoEnabled(); }
    @Override public void info(String msg) { emit(4, msg, NO_ARGS, null); }
    @Override public void info(String format, Object arg) { emit(4, format, new Object[] {arg}, null); }
    @Override public void info(String format, Object arg1, Object arg2) { emit(4, format, new Object[] {arg1, arg2}, null); }
    @Override public void info(String format, Object... arguments) { emit(4, format, arguments, null); }
    @Override public void info(String msg, Throwable t) { emit(4, msg, NO_ARGS, t); }

    @Override public boolean isWarnEnabled() { Logger d = delegate; return d == null || d.isWarnEnabled(); }
    @Override public void warn(String msg) { emit(5, msg, NO_ARGS, null); }
    @Override public void warn(String format, Object arg) { emit(5, format, new Object[] {arg}, null); }
    @Override public void warn(String format, Object arg1, Object arg2) { emit(5, format, new Object[] {arg1, arg2}, null); }
    @Override public void warn(String format, Object... arguments) { emit(5, format, arguments, null); }
    @Override public void warn(String msg, Throwable t) { emit(5, msg, NO_ARGS, t); }

    @Override public boolean isErrorEnabled() { Logger d = delegate; return d == null || d.isErrorEnabled(); }
    @Override public void error(String msg) { emit(6, msg, NO_ARGS, null); }
    @Override public void error(String format, Object arg) { emit(6, format, new Object[] {arg}, null); }
    @Override public void error(String format, Object arg1, Object arg2) { emit(6, format, new Object[] {arg1, arg2}, null); }
    @Override public void error(String format, Object... arguments) { emit(6, format, arguments, null); }
    @Override public void error(String msg, Throwable t) { emit(6, msg, NO_ARGS, t); }
}
