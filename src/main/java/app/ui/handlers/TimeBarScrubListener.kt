/*
 * Relays media3 time-bar scrubbing to the activity's view-model player: starting a scrub calls
 * i(), stopping one calls m(5, position) even when it was canceled, and moves do nothing.
 */
package app.ui.handlers

import androidx.media3.ui.TimeBar
import com.example.screenmirroring.ui.activities.VideoPlayerActivity

class TimeBarScrubListener(private val activity: VideoPlayerActivity) : TimeBar.OnScrubListener {
    override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        (activity.viewModel.player as B0.j_2?)?.m(5, position)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        (activity.viewModel.player as B0.j_2?)?.i()
    }
}
