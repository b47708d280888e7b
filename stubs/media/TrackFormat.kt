// Stands in for media3's renamed AudioTrackConfig (media.TrackFormat): the encoding of a released audio track (the other settings are taken and not kept).
package media

class TrackFormat(
    @JvmField val encoding: Int,
    sampleRate: Int,
    channelConfig: Int,
    tunneling: Boolean,
    offload: Boolean,
    bufferSize: Int
)
