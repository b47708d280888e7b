/*
 * Handles taps in a disconnect prompt. An id of 0 logs the "no" event and dismisses the owner, and
 * any other id logs the "yes" event, disconnects and dismisses.
 */
package app.dialog2

import android.view.View
import app.cast.CastCallbacks
import utils.logEvent

class DisconnectDialogClickListener(
    private val owner: OptionsFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                owner.requireContext()
                    .logEvent("disconnect_cast_dialog_no_clicked")

                owner.dismiss()
            }

            else -> {
                owner.requireContext()
                    .logEvent("disconnect_cast_dialog_yes_clicked")

                // The callback is shared and nullable, so nothing happens here when it is unset.
                CastCallbacks.onDisconnect?.invoke(true)
                owner.dismiss()
            }
        }
    }

}
