/*
 * When invoked, proAction (kind 1) returns a new ConfirmDialogFragment built with dismissAction.
 * dismissAction (kind 0) calls PurchaseManager.sendSupportEmail and returns Unit.
 */
package app.lifecycle

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

// kind 0 runs the purchase action, any other kind builds the pro dialog
class ProActionFactory(val kind: Int) : () -> Any {
    companion object {
        @JvmField
        val proAction = ProActionFactory(1)
        @JvmField
        val dismissAction = ProActionFactory(0)
    }

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                PurchaseManager.sendSupportEmail()
                return Unit
            }
            else -> {
                return ConfirmDialogFragment(dismissAction)
            }
        }
    }
}
