/*
 * Handles the buttons of PermissionBottomSheet: type 0 clears CastUtils.wifiDisplayActive and
 * calls Z on the sheet. Any other type sets the shared PermissionBottomSheet.requested flag before
 * it invokes onPermissionClicked, so the callback already sees that flag as true.
 */
package app.dialog2

import android.view.View
import app.nordelio.CastUtils

class SettingsConfirmClickListener(val dialog: PermissionBottomSheet, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                CastUtils.wifiDisplayActive = false
                dialog.Z()
            }
            else -> {
                PermissionBottomSheet.requested = true
                dialog.onPermissionClicked()
            }
        }
    }
}
