// Stands in for media3's renamed DefaultAnalyticsCollector (analytics.AnalyticsCollector): stamps events and hands them to its listeners.
package analytics

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsCollector {
    /** When an event happened (elapsed realtime, ms). */
    class EventTime(@JvmField val realtimeMs: Long)

    fun interface Listener {
        fun onEvent(eventTime: EventTime, eventFlag: Int, event: Any)
    }

    @JvmField val listeners = CopyOnWriteArrayList<Listener>()

    fun createEventTime(): EventTime = EventTime(SystemClock.elapsedRealtime())

    fun sendEvent(eventTime: EventTime, eventFlag: Int, event: Any) {
        for (listener in listeners) listener.onEvent(eventTime, eventFlag, event)
    }
}
