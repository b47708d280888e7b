/*
 * Runs one of several fragment actions, chosen by the integer mode given at construction. Each
 * dialog it builds receives a new DetailActions bound to the same fragment in a back-stack-popping
 * mode.
 */
package app.selvirel.detail

import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog

// Modes 0 and 2 pop the back stack; 1 and 3 build a dialog whose action pops it.
internal class DetailActions(
    private val fragment: SelviRelDetailFragment,
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val fm = fragment.parentFragmentManager
            fm.popBackStack()
        }
        1 -> {
            val requireActivity = fragment.requireActivity()
            NoWifiCastDialog(requireActivity, DetailActions(fragment, 0))
        }
        2 -> {
            val fm = fragment.parentFragmentManager
            fm.popBackStack()
        }
        else -> {
            // Every mode other than 0, 1 or 2 lands here, not only 3.
            val requireActivity = fragment.requireActivity()
            WifiPromptDialog(requireActivity, DetailActions(fragment, 2))
        }
    }
}
