/*
 * Mirrors the TV's reported play state onto the casting screen's player, loading dialog and play
 * icon. Playing and Paused dismiss the loading dialog. Playing shows ic_play_white, while
 * Buffering, Idle and Unknown show ic_pause_white. Unknown also calls m(5, 0L) on the player and
 * posts false to the view model's isPlaying. A null state and any other value do nothing.
 */
package app.casting.callbacks

import com.example.screenmirroring.tvcasting.R
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

class PlayStateHandler(
    private val activity: CastingMediaPlayerActivity,
) : (com.connectsdk.service.capability.MediaControl.PlayStateStatus?) -> Unit {

    override fun invoke(state: com.connectsdk.service.capability.MediaControl.PlayStateStatus?) {
        val a = activity
        // A null state matches none of the listed constants and falls through to the empty else
        // branch.
        when (state) {
            // Playing calls R, then k, on the player; k is the same call setFlag kind 3 makes for
            // an unchecked flag, and the other states call j instead.
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Playing -> {
                a.player?.R()
                a.player?.k()
                a.loadingDialog?.dismiss()
                a.binding?.icon?.setImageDrawable(
                    com.bumptech.glide.f_2.F(a, R.drawable.ic_play_white)
                )
            }
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Paused -> {
                a.loadingDialog?.dismiss()
                a.player?.j()
            }
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Buffering -> {
                a.player?.j()
                a.binding?.icon?.setImageDrawable(
                    com.bumptech.glide.f_2.F(a, R.drawable.ic_pause_white)
                )
            }
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Idle -> {
                a.player?.j()
                a.binding?.icon?.setImageDrawable(
                    com.bumptech.glide.f_2.F(a, R.drawable.ic_pause_white)
                )
            }
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Finished -> {
                a.player?.j()
            }
            com.connectsdk.service.capability.MediaControl.PlayStateStatus.Unknown -> {
                a.player?.j()
                a.player?.m(5, 0L)
                a.viewModel.isPlaying.postValue(false)
                a.binding?.icon?.setImageDrawable(
                    com.bumptech.glide.f_2.F(a, R.drawable.ic_pause_white)
                )
            }
            else -> {}
        }
    }
}
