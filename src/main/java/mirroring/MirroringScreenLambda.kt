/*
 * Builds or acts for MirroringScreenActivity according to kind: 0 inflates
 * ActivityMirroringBinding, 2 builds a NoWifiCastDialog, 1 and 3 finish the activity, and any
 * other value builds a WifiPromptDialog. Each dialog gets a new instance of this class with kind 1
 * or 3 as its onClose, so invoking that callback finishes the activity.
 */
package mirroring

import app.databinding.ActivityMirroringBinding
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity

// kind selects what invoke() builds or does
class MirroringScreenLambda(
    private val activity: MirroringScreenActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val inflater = activity.layoutInflater
            // A null parent with attachToParent false leaves the inflated root unattached.
            val binding = ActivityMirroringBinding.inflate(inflater, null, false)
            binding
        }

        2 -> {
            NoWifiCastDialog(activity, onClose = MirroringScreenLambda(activity, 1))
        }

        1 -> {
            // Both inner branches call finish, whose Unit result becomes the returned Any.
            when (kind) {
                1 -> activity.finish()
                else -> activity.finish()
            }
        }

        3 -> {
            when (kind) {
                1 -> activity.finish()
                else -> activity.finish()
            }
        }

        else -> {
            // Kind 3 is used here, which, like kind 1, only finishes the activity.
            WifiPromptDialog(activity, onClose = MirroringScreenLambda(activity, 3))
        }
    }
}
