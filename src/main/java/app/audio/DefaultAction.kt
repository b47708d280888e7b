/*
 * Holds no-argument actions selected by variant. Variant 0 sends a support email and returns Unit.
 * Any other variant creates, without showing it, a ConfirmDialogFragment built with the shared
 * variant-0 instance, and returns that dialog.
 */
package app.audio

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

class DefaultAction(private val variant: Int) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                PurchaseManager.sendSupportEmail()
                Unit
            }
            else -> {
                    val confirmDialogFragment = ConfirmDialogFragment(DefaultAction.primaryAction )
                    confirmDialogFragment
            }
        }
    }

    companion object {
        val primaryAction = DefaultAction(0)
        val secondaryAction = DefaultAction(1)
    }
}
