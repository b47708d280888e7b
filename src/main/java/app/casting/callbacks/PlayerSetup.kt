package app.casting.callbacks

import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread half of CastingSetupCoroutine: shows the thumbnail list it built and loads the current
 * item into the local player.
 */
class PlayerSetup(private val activity: CastingMediaPlayerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showMediaList()
    }
}
