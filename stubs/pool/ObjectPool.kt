// Stands in for media3's renamed AudioSink listener (pool.ObjectPool): told when an audio track was released (status 0 = cleanly, 1 = release failed).
package pool

import media.TrackFormat

fun interface ObjectPool {
    fun onAudioTrackReleased(format: TrackFormat, status: Int)
}
