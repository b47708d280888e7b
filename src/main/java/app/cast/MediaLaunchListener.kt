package app.cast

import android.util.Log
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError

/**
 * Result of sending media to the device from CastViewModel.beamMedia: on success the launch session
 * and the media control are kept on the view model and the device's play state is followed.
 */
class MediaLaunchListener(private val viewModel: CastViewModel) : MediaPlayer.LaunchListener {

    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject) {
        Log.d("App Tag", "Play media success")
        viewModel.launchSession = launchObject.launchSession
        val control = launchObject.mediaControl
        viewModel.mediaControl.x0(control)
        viewModel.playerState.x0(PlayerState.PLAYING)
        viewModel.isPlaying.postValue(true)
        control?.subscribePlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(state: MediaControl.PlayStateStatus?) {
                val playing = state == MediaControl.PlayStateStatus.Playing
                viewModel.playerState.x0(
                    when (state) {
                        MediaControl.PlayStateStatus.Playing -> PlayerState.PLAYING
                        MediaControl.PlayStateStatus.Paused -> PlayerState.PAUSED
                        MediaControl.PlayStateStatus.Buffering -> PlayerState.BUFFERING
                        else -> PlayerState.IDLE
                    }
                )
                viewModel.isPlaying.postValue(playing)
                CastCallbacks.onTvPlayState?.invoke(state)
            }

            override fun onError(error: ServiceCommandError?) {
                Log.d("App Tag", "Play state failure: $error")
            }
        })
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("App Tag", "Play media failure: $error")
        viewModel.playerState.x0(PlayerState.IDLE)
        viewModel.isPlaying.postValue(false)
    }
}
