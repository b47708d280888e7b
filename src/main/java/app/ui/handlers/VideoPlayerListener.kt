/*
 * Reacts to media3 player events for the video activity. The play/pause button shows the ic_pause
 * drawable while playing and ic_play otherwise. A playback error schedules a VideoPlayerRunnable
 * on the main looper after 200 ms, unless the activity is already finishing. Playback-state
 * changes are ignored.
 */
package app.ui.handlers

import android.os.Handler
import android.os.Looper
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.bumptech.glide.f_2
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.VideoPlayerActivity

class VideoPlayerListener(private val activity: VideoPlayerActivity) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.playPause.setImageDrawable(
                f_2.F(
                    activity,
                    R.drawable.ic_pause
                )
            )
        } else {
            activity.playPause.setImageDrawable(
                f_2.F(
                    activity,
                    R.drawable.ic_play
                )
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Any exception raised while scheduling is swallowed, so the error callback never throws
        // back into the player.
        try {
            if (!activity.isFinishing) {
                Handler(Looper.getMainLooper()).postDelayed(
                    VideoPlayerRunnable(activity, 2),
                    200
                )
            }
        } catch (_: Exception) {
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }
}
