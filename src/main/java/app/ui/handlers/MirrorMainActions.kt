/*
 * Serves as a no-argument callback whose kind picks the effect. Kinds 0 and 2 finish the activity.
 * Kinds 1 and 3 return a no-Wi-Fi or Wi-Fi prompt dialog, wired with a kind 0 or kind 2 instance
 * as its callback. Any other kind opens the system settings page.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog
import com.example.screenmirroring.ui.activities.MirrorMainActivity

// kind selects the action: closing the screen, creating a network dialog or opening the app settings
class MirrorMainActions(val activity: MirrorMainActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> performAction()
        1 -> NoWifiCastDialog(activity, MirrorMainActions(activity, 0))
        2 -> performAction()
        3 -> WifiPromptDialog(activity, MirrorMainActions(activity, 2))
        else -> performAction()
    }

    fun performAction() {
        when (this.kind) {
            0 -> activity.finish()
            2 -> activity.finish()
            else -> {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // Targets this app's own details page.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                activity.notPermissionBottomSheet.Z()
            }
        }
    }
}
