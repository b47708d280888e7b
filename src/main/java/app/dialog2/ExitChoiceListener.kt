/*
 * Click handler for the exit dialog. Each click logs an event through ViewUtils; then choice 0
 * calls fragment.Z(), and any other value calls finishAffinity on parentActivity, which is skipped
 * when that is null.
 */
package app.dialog2

import android.view.View
import utils.ViewUtils

class ExitChoiceListener(
    val fragment: ExitDialogFragment2,
    val choice: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (choice) {

            0 -> { // NO
                val ctx = fragment.requireContext()
                ViewUtils.logEvent(ctx, "home_screen_exit_dialog_no_clicked")
                fragment.Z()
            }

            else -> { // YES
                val ctx = fragment.requireContext()
                ViewUtils.logEvent(ctx, "home_screen_exit_dialog_yes_clicked")
                fragment.parentActivity?.finishAffinity()
            }
        }
    }
}
