// Stands in for media3's ExoPlayer implementation (ExoPlayerImpl, renamed): the built player the code casts to.
package player

import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.PlayerEngine
import app.playback.PlayerBase
import app.tracks.TrackParameters

/** The player [playback.PlaybackPlayerBuilder] builds: every player call goes to the served ExoPlayer. */
class PlayerImpl(private val player: ExoPlayer) : ExoPlayer by player, B0.j_2, PlayerBase, PlayerEngine {

    /** Releases the player. */
    fun nativeRelease() = player.release()

    /** Pauses playback. */
    fun playAndPause() = player.pause()

    override fun m(command: Int, positionMs: Long) {
        if (player.isCommandAvailable(command)) player.seekTo(positionMs)
    }

    override fun i() = player.pause()

    override fun isCommandAvailable(command: Int): Boolean = player.isCommandAvailable(command)

    override fun getTrackParameters(): TrackParameters = TrackParameters(player.trackSelectionParameters)

    override fun setTrackParameters(parameters: TrackParameters) {
        player.trackSelectionParameters = parameters.parameters
    }
}
