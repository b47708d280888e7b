/*
 * Refreshes the video player's time labels and progress bar once per second while the calling
 * coroutine runs. Each pass reads position and duration from the activity's view-model player,
 * writes them as mm:ss or h:mm:ss text to progressTv and durationTv, and passes the raw
 * milliseconds to exoProgressBar. The loop has no exit of its own and ends only when the coroutine
 * is cancelled.
 */
package app.ui.handlers

import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import kotlinx.coroutines.delay

class VideoProgressUpdater(private val activity: VideoPlayerActivity) {

    suspend fun update() {
        while (true) {
            val player = activity.viewModel.player
            val currentPosition: Long? = player?.currentPosition
            val playerDuration: Long? = player?.duration

            val currentPositionString = if (currentPosition != null) {
                val totalMs = currentPosition
                val hours = totalMs / (1000 * 60 * 60)
                val minutes = (totalMs % (1000 * 60 * 60)) / (1000 * 60)
                // Example: 3,725,000 ms gives 1 hour, a 125,000 ms remainder of 2 minutes, and 5
                // seconds, so the text is 1:02:05; 59,000 ms gives 00:59.
                val seconds = (totalMs % (1000 * 60 * 60) % (1000 * 60)) / 1000

                if (hours < 1) {
                    String.format("%02d:%02d", minutes, seconds)
                } else {
                    String.format("%01d:%02d:%02d", hours, minutes, seconds)
                }
            } else {
                null
            }

            activity.progressTv.text = currentPositionString

            val durationString = if (playerDuration != null) {
                val totalMs = playerDuration
                val totalMinutes = totalMs / (1000 * 60)
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                val seconds = (totalMs / 1000) % 60
                if (hours < 1) {
                    String.format("%02d:%02d", minutes, seconds)
                } else {
                    String.format("%01d:%02d:%02d", hours, minutes, seconds)
                }
            } else {
                null
            }
            activity.durationTv.text = durationString

            // Without a player the labels are cleared, but the bar keeps its previous values.
            if (currentPosition != null) {
                activity.exoProgressBar.setPosition(currentPosition)
            }
            if (playerDuration != null) {
                activity.exoProgressBar.setDuration(playerDuration)
            }

            delay(1000L)
        }
    }
}
