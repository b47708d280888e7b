/*
 * Supplies a dialog, or finishes DirectMirroringDiscoveryActivity, depending on `kind`. Kinds 2
 * and default build dialogs whose action is a new provider of kind 1 or 3, and those kinds finish
 * the activity and return Unit.
 */
package app.discovery

import app.dialog2.CallbackDialog
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import kotlin.jvm.internal.Lambda

class ActivityProvider: Lambda<Any>, () -> Any {
    val activity:DirectMirroringDiscoveryActivity
    val kind:Int

    constructor(d: DirectMirroringDiscoveryActivity, kind:Int): super(0) {
        activity = d
        this.kind = kind
    }

    override fun invoke(): Any {
        when (kind) {
            // ActivityCallback kind 2 refreshes the activity when the dialog reports true and
            // finishes it on false.
            0 -> return CallbackDialog(activity, ActivityCallback(activity, 2) as (Boolean) -> Unit)
            1 -> {
                // Both branches of this inner `when` finish the activity, as do those of the one
                // in kind 3.
                when (kind) {
                    1 -> activity.finish()
                    else -> activity.finish()
                }
                return Unit
            }
            3 -> {
                when (kind) {
                    1 -> activity.finish()
                    else -> activity.finish()
                }
                return Unit
            }
            2 -> return NoWifiCastDialog(activity, ActivityProvider(activity, 1))
            else -> return WifiPromptDialog(activity, ActivityProvider(activity, 3))
        }
    }
}
