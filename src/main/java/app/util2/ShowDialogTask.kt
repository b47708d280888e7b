package app.util2

import android.view.View
import utils.gone

/**
 * Main-thread task posted by the ad loaders. Kinds 25 and 26 are the banner and native ad
 * timeouts: when no answer came in time, the ad's view is hidden.
 */
class ShowDialogTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            25, 26 -> (target as View).gone()
        }
    }
}
