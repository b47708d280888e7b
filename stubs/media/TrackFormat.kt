// Stands in for media3's renamed AudioTrackConfig (media.TrackFormat): the encoding, sample rate and channel mask of a released audio track.
package media

class TrackFormat(
    @JvmField val encoding: Int,
    @JvmField val sampleRate: Int,
    @JvmField val channelConfig: Int,
    @JvmField val tunneling: Boolean,
    @JvmField val offload: Boolean,
    @JvmField val bufferSize: Int
)
