// Stands in for media3's renamed ProgressiveMediaPeriod (source.Renderer): seek map, duration and liveness of a progressive stream, reported to its listener.
package source

import extractor.SeekMap

class Renderer(@JvmField val listener: Listener) {

    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    @JvmField var seekMap: SeekMap? = null
    @JvmField var icyHeaders: Any? = null
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var isLengthKnown = false
    @JvmField var isLive = false
    @JvmField var dataType = 1
    @JvmField var prepared = false

    /** Prepared once a seek map is known; the listener then gets the stream info. */
    fun maybeFinishPrepare() {
        val map = seekMap ?: return
        if (prepared) return
        prepared = true
        listener.onSourceInfoRefreshed(durationUs, map.isSeekable, isLive)
    }
}
