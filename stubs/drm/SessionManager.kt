// Stands in for media3's renamed DefaultDrmSessionManager (drm.SessionManager): prepared count, playback looper and the session references it hands out.
package drm

import android.os.Looper
import media.Format

class SessionManager {
    /** A session acquired for one format on the playback looper. */
    class Session(@JvmField val looper: Looper, @JvmField val eventDispatcher: Any?, @JvmField val format: Format) {
        @JvmField var released = false
    }

    @JvmField var prepareCount = 0
    @JvmField var playbackLooper: Looper? = null
    @JvmField val references: MutableSet<SessionReference> = LinkedHashSet()

    fun prepare(looper: Looper) {
        playbackLooper = looper
        prepareCount++
    }

    fun release() {
        if (prepareCount > 0 && --prepareCount == 0) {
            for (reference in references) reference.release()
            references.clear()
        }
    }

    /** Formats without DRM data get no session (null). */
    fun acquireSession(looper: Looper, eventDispatcher: Any?, format: Format, shouldReportPlayback: Boolean): Session? =
        if (format.drmInitData == null) null else Session(looper, eventDispatcher, format)
}
