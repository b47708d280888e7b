/*
 * Starts the premium screen's video once its media player is prepared and sets that player to
 * loop.
 */
package app.premium

import android.media.MediaPlayer
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity

class VideoPreparedListener(private val activity: PremiumScreen3Activity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        activity.binding.videoView.start()
        player.isLooping = true
    }
}
