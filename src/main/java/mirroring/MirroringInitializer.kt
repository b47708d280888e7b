package mirroring

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

// kind 0 runs the purchase action, any other value builds the confirm dialog
class MirroringInitializer(val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            PurchaseManager.sendSupportEmail()
            // Unit keeps both branches within the () -> Any type.
            Unit
        }

        else -> {
            // A new dialog is built per call, always carrying PRO_INITIALIZER as its action.
            ConfirmDialogFragment(PRO_INITIALIZER)
        }
    }

    companion object {
        val PRO_INITIALIZER = MirroringInitializer(0)
        val DIALOG_FACTORY = MirroringInitializer(1)
    }
}
