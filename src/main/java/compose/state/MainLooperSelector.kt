package compose.state

import android.os.Looper

/**
 * Returns [CallbackEntry] when the process has a main looper, otherwise [FallbackEntry].
 */
public object MainLooperSelector : () -> Any {

    /**
     * Checked on every call rather than cached, so each call reflects whether a main looper exists
     * at that moment.
     */
    override fun invoke(): Any = if (Looper.getMainLooper() == null) FallbackEntry else CallbackEntry
}
