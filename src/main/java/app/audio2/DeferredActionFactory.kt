/*
 * Wraps two deferred actions as Function0 values. Kind 0 calls PurchaseManager.sendSupportEmail
 * and returns Unit. Any other kind builds a new ConfirmDialogFragment on each call and passes it
 * the shared kind-0 instance.
 */
package app.audio2

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

class DeferredActionFactory(val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                PurchaseManager.sendSupportEmail()
                Unit
            }
            else -> { ConfirmDialogFragment(UNIT_ACTION) }
        }
    }

    /**
     * UNIT_ACTION is declared before FACTORY_ACTION, so it is already initialised when
     * FACTORY_ACTION is created.
     */
    companion object {
        val UNIT_ACTION = DeferredActionFactory(0)
        val FACTORY_ACTION = DeferredActionFactory(1)
    }
}
