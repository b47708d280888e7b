/*
 * Wraps a click action so that it runs only when at least intervalMs has passed since the last
 * completed run, timed on the elapsed-realtime clock; any exception from the action is printed and
 * swallowed, and both kind branches run the same steps.
 */
package app.nordelio

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: (View) -> Unit,
    private val kind: Int
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) { when (kind) {
        0 -> {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime >= intervalMs) {
                    action(v)
                    // Stamped after the action returns, so if the action throws, the time stays
                    // unchanged and the next click is not blocked.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
        else -> {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime >= intervalMs) {
                    action(v)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }

        }
    } }
}
