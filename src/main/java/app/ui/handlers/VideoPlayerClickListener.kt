/*
 * Routes clicks on the video player's controls to the player held by the activity's view model,
 * with the control chosen by the mode given at construction. Most branches log an analytics event
 * and a click event first, while mode 1 hands off entirely to the activity's startMirrorCast. Any
 * mode outside 0 to 3 acts as the mute toggle, which keeps its state in the activity's isPaused
 * flag.
 */
package app.ui.handlers

import android.view.View
import androidx.core.content.ContextCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import utils.ViewUtils

class VideoPlayerClickListener(
    private val activity: VideoPlayerActivity,
    private val mode: Int
) : View.OnClickListener {

    companion object {
        /**
         * Seek target used only if the player, read again inside the branch, yields null.
         */
        val DEFAULT_VALUE: Long = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // Play/Pause toggle
                ViewUtils.logEvent(activity, "videoplayer_btn_playpause")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_playpause", "playPause", "VideoPlayerActivity")
                val player = activity.viewModel.player
                // A null player fails the equality check and falls to the else branch, where the
                // safe call does nothing.
                if (player?.isPlaying == true) {
                    player.pause()
                } else {
                    player?.play()
                }
            }

            1 -> { // Mirrorcast
                activity.startMirrorCast()
            }

            2 -> { // Skip 5 Second Duration
                ViewUtils.logEvent(activity, "videoplayer_btn_skipfivesec")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_skipfivesec", "skip5s", "VideoPlayerActivity")
                activity.viewModel.player?.let {
                    // Example: at a current position of 12000 ms the target is 17000 ms.
                    val skipPosition = activity.viewModel.player?.currentPosition?.plus(5000)
                    activity.viewModel.player?.seekTo(
                        skipPosition ?: DEFAULT_VALUE
                    )
                }
            }

            3 -> { // Rewind 5 Second Duration
                ViewUtils.logEvent(activity, "videoplayer_btn_rewindfivesec")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_rewindfivesec", "rewind5s", "VideoPlayerActivity")
                activity.viewModel.player?.let {
                    // Example: at a current position of 12000 ms the target is 7000 ms.
                    val rewindPosition = activity.viewModel.player?.currentPosition?.minus(5000)
                    activity.viewModel.player?.seekTo(
                        rewindPosition ?: DEFAULT_VALUE
                    )
                }
            }

            else -> { // muteBtn
                ViewUtils.logEvent(activity, "videoplayer_btn_mute")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_mute", "muteBtn", "VideoPlayerActivity")
                // The flag is flipped before branching, so true after the flip means muted: volume
                // 0 and the muted icon.
                activity.isPaused = !activity.isPaused
                if (activity.isPaused) {
                    activity.viewModel.player?.volume = 0F
                    activity.muteBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_player_muted
                        )
                    )
                } else {
                    // Unmuting restores the volume and swaps the icon back so the button matches
                    // the new state.
                    activity.viewModel.player?.volume = 100F
                    activity.muteBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_player_unmuted
                        )
                    )
                }
            }
        }
    }
}
