/*
 * Handles the buttons of SettingsBottomSheet: type 0 clears CastUtils.wifiDisplayActive and calls
 * Z on the sheet, and any other type runs its onSettingsClicked callback.
 */
package app.dialog2

import android.view.View
import app.nordelio.CastUtils

class SettingsClickListener(val dialog: SettingsBottomSheet, val type: Int) : View.OnClickListener {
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
