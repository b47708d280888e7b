package app.nordelio

import android.os.SystemClock
import android.view.View

// Ignores clicks that come sooner than minIntervalMillis after the last handled one
class DebouncedClickListener2(
    val minIntervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // lastClickTime is shared, so a click on any listener blocks all others.
            val elapsed = SystemClock.elapsedRealtime() - ClickTimestamp.lastClickTime
            if (elapsed < minIntervalMillis) return

            action(v)
            // Stamped after action returns; if action throws, the next click is allowed.
            ClickTimestamp.lastClickTime = SystemClock.elapsedRealtime()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
