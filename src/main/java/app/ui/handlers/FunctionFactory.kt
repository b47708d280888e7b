/*
 * Supplies twelve shared no-argument callbacks keyed by index: even indices send a support email
 * through PurchaseManager and return Unit, while odd ones return a fresh ConfirmDialogFragment
 * built around the preceding even callback.
 */
package app.ui.handlers

import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment

class FunctionFactory(private val index: Int) : Function0<Any> {


    companion object {
        val action0 = FunctionFactory(0)
        val action1 = FunctionFactory(1)
        val action2 = FunctionFactory(2)
        val action3 = FunctionFactory(3)
        val action4 = FunctionFactory(4)
        val action5 = FunctionFactory(5)
        val action6 = FunctionFactory(6)
        val action7 = FunctionFactory(7)
        val action8 = FunctionFactory(8)
        val action9 = FunctionFactory(9)
        val action10 = FunctionFactory(10)
        val action11 = FunctionFactory(11)
    }


    override fun invoke(): Any {
        return when (index) {
            // Only even indices up to 10 run the action; 11 and any other index build a fragment,
            // where unmatched values fall back to action10, so each odd instance wraps its even
            // neighbour.
            0, 2, 4, 6, 8, 10 -> runAction()
            else -> createLazy()
        }
    }

    private fun createLazy(): ConfirmDialogFragment {
        return when (index) {
            1 -> ConfirmDialogFragment(action0)
            3 -> ConfirmDialogFragment(action2)
            5 -> ConfirmDialogFragment(action4)
            7 -> ConfirmDialogFragment(action6)
            9 -> ConfirmDialogFragment(action8)
            else -> ConfirmDialogFragment(action10)
        }
    }

    private fun runAction() {
        PurchaseManager.sendSupportEmail()
    }
}
