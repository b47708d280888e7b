/*
 * Builds the options adapter from the activity's static media list on the calling coroutine, then
 * runs PlayerSetup on the main dispatcher and suspends until it returns.
 */
package app.casting.callbacks

import app.ui.OptionsAdapter
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CastingSetupCoroutine(
    private val activity: CastingMediaPlayerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException if mediaList is still null when this runs.
        val list = CastingMediaPlayerActivity.mediaList!!
        activity.selectionState = OptionsAdapter(activity, list, activity)
        withContext(Dispatchers.Main, PlayerSetup(activity))
    }
}
