package app.casting.callbacks

import app.cast.ResponseListener2
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

/** The device's position for the -10 s button: the device is sent 10 s back, not before the start. */
class RewindPositionCallback(private val activity: CastingMediaPlayerActivity) : MediaControl.PositionListener {
    override fun onSuccess(position: Long?) {
        activity.viewModel.getMediaControl()?.seek(maxOf(0L, (position ?: 0L) - 10000L), ResponseListener2(1))
    }

    override fun onError(error: ServiceCommandError?) {
    }
}
