// Stands in for media3's renamed audio-track-released notification (app.task.TrackReleaseCallback): tells the listener on its own thread.
package app.task

import media.TrackFormat
import pool.ObjectPool

class TrackReleaseCallback(
    private val listener: ObjectPool,
    private val format: TrackFormat,
    private val status: Int
) : Runnable {
    override fun run() = listener.onAudioTrackReleased(format, status)
}
