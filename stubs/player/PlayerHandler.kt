// Stands in for media3's renamed ExoPlayerImpl state (player.PlayerHandler): playback info, pending acknowledgements, playlist holders and listeners.
package player

import analytics.AnalyticsCollector
import listeners.ListenerEvent
import media.Timeline
import media.VideoSize
import java.util.concurrent.CopyOnWriteArrayList

class PlayerHandler(@JvmField var playbackInfo: PlaybackInfo) {

    /** Listeners told of events by flag (e.g. 25 = video size changed). */
    class Listeners {
        fun interface Listener {
            fun onEvent(eventFlag: Int, event: ListenerEvent)
        }

        @JvmField val listeners = CopyOnWriteArrayList<Listener>()

        fun sendEvent(eventFlag: Int, event: ListenerEvent) {
            for (listener in listeners) listener.onEvent(eventFlag, event)
        }
    }

    @JvmField var pendingOps = 0
    @JvmField var pendingPosition = 0
    @JvmField var pendingFlag = false
    @JvmField var currentWindowIndex = 0
    @JvmField var currentPosition = 0L
    @JvmField val mediaSources: MutableList<Any?> = ArrayList()
    @JvmField val period = androidx.media3.common.Timeline.Period()
    @JvmField var analyticsCollector: AnalyticsCollector = AnalyticsCollector()
    @JvmField var videoSize: VideoSize = androidx.media3.common.VideoSize.UNKNOWN
    @JvmField val listeners = Listeners()
    @JvmField var videoOutput: Any? = null

    fun setVideoOutput(output: Any?) {
        videoOutput = output
    }

    /**
     * Makes [info] current and tells listeners: 0 when the timeline changed (with [timelineChangeReason]),
     * 11 for a position discontinuity (with [discontinuityReason] and the window start position).
     */
    fun applyInfo(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        val previous = playbackInfo
        playbackInfo = info
        if (previous.timeline != info.timeline) {
            listeners.sendEvent(0, ListenerEvent(timelineChangeReason, info.timeline))
        }
        if (positionDiscontinuity) {
            listeners.sendEvent(11, ListenerEvent(discontinuityReason, discontinuityWindowStartPositionUs))
        }
    }
}
