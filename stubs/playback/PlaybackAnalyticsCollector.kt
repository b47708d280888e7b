// Stands in for media3's renamed DefaultAnalyticsCollector (playback.PlaybackAnalyticsCollector): the player, its period tracker and DRM session errors reported to listeners.
package playback

import androidx.media3.common.Player
import media.PeriodId
import java.util.concurrent.CopyOnWriteArrayList

class PlaybackAnalyticsCollector(@JvmField val player: Player) {

    fun interface SessionErrorListener {
        fun onSessionError(windowIndex: Int, periodId: PeriodId?, error: Exception?)
    }

    @JvmField val periodTracker = MediaPeriodTracker()
    @JvmField val sessionErrorListeners = CopyOnWriteArrayList<SessionErrorListener>()

    fun onSessionError(windowIndex: Int, periodId: PeriodId?, error: Exception?) {
        for (listener in sessionErrorListeners) listener.onSessionError(windowIndex, periodId, error)
    }
}
