// Stands in for the renamed media3 player builder (playback.PlaybackPlayerBuilder): hands on to ExoPlayer.Builder.
package playback

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import player.PlayerImpl

/** Builds the app's media player for [context]: the built ExoPlayer as the [PlayerImpl] the player screen casts to. */
class PlaybackPlayerBuilder(context: Context) {
    private val builder = ExoPlayer.Builder(context)

    fun build(): PlayerImpl = PlayerImpl(builder.build())
}
