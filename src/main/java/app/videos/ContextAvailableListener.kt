package app.videos

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.components.GeneratedComponent

/**
 * Injects the activity once its context becomes available, before onCreate runs.
 */
class ContextAvailableListener(val activity: GeneratedComponent, val tag: Int) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectActivity()
    }
}
