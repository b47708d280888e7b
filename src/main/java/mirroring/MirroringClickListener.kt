/*
 * Click handler for MirroringScreenActivity, where kind 0 logs a back event before finishing. For
 * any other kind, a click opens a fresh OptionsFragment(0) if mirrorState holds a selected device;
 * otherwise the activity closes.
 */
package mirroring

import android.view.View
import android.widget.Toast
import app.dialog2.OptionsFragment
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import utils.ViewUtils

// kind 0 closes the screen, any other value opens the options dialog
class MirroringClickListener(
    private val activity: MirroringScreenActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ViewUtils.logEvent(activity, "browser_btn_back")
                activity.finish()
            }
            else -> {
                (activity.mirrorState.value.selectedDevice)?.let {
                    val dialog = OptionsFragment(0)
                    // A new dialog is created per click and shown via Y with its own r0 as tag.
                    if (!dialog.r()) {
                        dialog.Y(activity.supportFragmentManager, dialog.r0)
                    }
                } ?: run {
                    Toast.makeText(activity, "No Device Connected", Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
        }
    }
}
