package app.util2

import android.view.View
import app.viewbinding.LifecycleViewBindingProperty
import utils.gone

/**
 * Main-thread task posted by the ad loaders and the view-binding observer. Kinds 25 and 26 are
 * the banner and native ad timeouts: when no answer came in time, the ad's view is hidden. Kind 27
 * drops the binding a LifecycleViewBindingProperty holds once its view is destroyed.
 */
class ShowDialogTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            25, 26 -> (target as View).gone()
            27 -> (target as LifecycleViewBindingProperty<*, *>).binding = null
        }
    }
}
