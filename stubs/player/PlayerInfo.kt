// Stands in for media3's renamed PlaybackInfoUpdate (player.PlayerInfo): a new playback info, the operations it acknowledges and any discontinuity.
package player

class PlayerInfo(@JvmField var playbackInfo: PlaybackInfo) {
    @JvmField var operationAcks = 0
    @JvmField var positionDiscontinuity = false
    @JvmField var discontinuityReason = 0
}
