/*
 * Produces either the finish action or a network dialog wired to it: indexes 0 and 2 finish the
 * activity, 1 builds a NoWifiCastDialog and any other index builds a WifiPromptDialog, each given
 * a new instance with index 0 or 2 as its callback.
 */
package app.ui.handlers

import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog

class SelviRelDetailFinishAction(
    val activity: SelviRelDetailActivity,
    val caseIndex: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                activity.finish()
                return Unit
            }
            1 -> {
                // the finish action becomes the dialog's close callback
                return NoWifiCastDialog(activity, SelviRelDetailFinishAction(activity, 0) as () -> Unit)
            }
            2 -> {
                activity.finish()
                return Unit
            }
            else -> {
                return WifiPromptDialog(activity, SelviRelDetailFinishAction(activity, 2) as () -> Unit)
            }
        }
    }
}
