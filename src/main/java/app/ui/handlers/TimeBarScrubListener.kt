package app.ui.handlers

import androidx.media3.ui.TimeBar
import com.example.screenmirroring.ui.activities.VideoPlayerActivity

class TimeBarScrubListener(private val activity: VideoPlayerActivity) : I1.Q_2 {
    override fun a(timeBar: TimeBar, position: Long) = Unit

    /**
     * With no player the call is skipped, and the canceled flag is ignored.
     */
    override fun b(timeBar: TimeBar, position: Long, canceled: Boolean) {
        (activity.viewModel.player as B0.j_2?)?.m(5, position)
    }

    override fun c(timeBar: TimeBar, position: Long) {
        (activity.viewModel.player as B0.j_2?)?.i()
    }
}
