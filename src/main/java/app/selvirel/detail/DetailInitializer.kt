/*
 * Provides two shared callbacks selected by mode. viewModelFactory returns a new
 * ConfirmDialogFragment on each call, handing it cleanupAction, which sends a support email.
 */
package app.selvirel.detail

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

internal class DetailInitializer(
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {
        0 -> {
            PurchaseManager.sendSupportEmail()
            Unit
        }
        else -> ConfirmDialogFragment(cleanupAction)
    }

    companion object {
        val cleanupAction = DetailInitializer(0)
        val viewModelFactory = DetailInitializer(1)
    }
}
