/*
 * Wraps a DiscoveryDialog receiver as a no-argument function whose call dismisses it, supplying
 * the name, owner and JVM signature that Kotlin reflection reports.
 */
package app.dialog

import app.popup.DiscoveryDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to [DiscoveryDialog.dismiss].
 */
class DismissReference(arity: Int, receiver: Any?) : FunctionReference(arity, receiver), () -> Any? {
    override val name: String
        get() = "dismiss"

    override fun getOwner(): KDeclarationContainer = DiscoveryDialog::class

    override fun getSignature(): String = "dismiss()V"

    /**
     * The receiver must be a DiscoveryDialog or the cast throws; Unit is returned to satisfy the
     * `() -> Any?` result.
     */
    override fun invoke(): Any {
        (receiver as DiscoveryDialog).dismiss()
        return Unit
    }
}
