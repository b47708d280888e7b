// Stands in for media3's ExoPlayer implementation (ExoPlayerImpl, renamed): the built player the code casts to.
package player

import androidx.media3.exoplayer.ExoPlayer

/** The player [playback.PlaybackPlayerBuilder] builds: every player call goes to the served ExoPlayer. */
class PlayerImpl(private val player: ExoPlayer) : ExoPlayer by player {

    /** Releases the player. */
    fun nativeRelease() = player.release()

    /** Pauses playback. */
    fun playAndPause() = player.pause()
}
