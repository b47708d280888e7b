/*
 * Handles the two buttons of ConfirmDialogFragment2: type 0 clears the shared
 * CastUtils.wifiDisplayActive flag and calls Z on the dialog, and any other type runs the dialog's
 * onSettingsClicked callback.
 */
package app.dialog2

import android.view.View
import app.nordelio.CastUtils

class ConfirmClickListener(val dialog: ConfirmDialogFragment2, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                CastUtils.wifiDisplayActive = false
                dialog.Z()
            }
            else -> {
                dialog.onSettingsClicked()
            }
        }
    }
}
