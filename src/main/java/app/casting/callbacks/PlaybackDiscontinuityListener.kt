/*
 * Responds to onPositionDiscontinuity by updating the remote MediaControl, choosing the path from
 * the activity's mode. The skip actions of CastingControlClickListener set that mode. Mode 11 asks
 * the device for its position through ForwardPositionCallback, and mode 12 through
 * RewindPositionCallback. In any other mode, only a discontinuity with reason 1 sends a seek to
 * newPosition.f.
 */
package app.casting.callbacks

import B0.X_2
import B0.Y_2
import app.cast.ResponseListener2
import com.connectsdk.service.capability.MediaControl
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

class PlaybackDiscontinuityListener(private val activity: CastingMediaPlayerActivity) : X_2 {
    override fun onPositionDiscontinuity(oldPosition: Y_2, newPosition: Y_2, reason: Int) {
        val castingMediaPlayerActivity = this.activity
        val mode = castingMediaPlayerActivity.mode
        if (mode != 11) {
            if (mode != 12) {
                if (reason == 1) {
                    val castingMediaViewModel = castingMediaPlayerActivity.viewModel
                    val position = newPosition.f
                    val mediaControl: MediaControl? = castingMediaViewModel.getMediaControl()
                    if (mediaControl != null) {
                        // ResponseListener2(2) receives the seek result; without a MediaControl
                        // nothing is sent.
                        mediaControl.seek(position, ResponseListener2(2))
                    }
                }
                return
            }
            val mediaControl: MediaControl? = castingMediaPlayerActivity.viewModel.getMediaControl()
            if (mediaControl != null) {
                mediaControl.getPosition(RewindPositionCallback(castingMediaPlayerActivity))
            }
            return
        }
        val mediaControl2: MediaControl? = castingMediaPlayerActivity.viewModel.getMediaControl()
        if (mediaControl2 != null) {
            mediaControl2.getPosition(ForwardPositionCallback(castingMediaPlayerActivity))
        }
    }
}
