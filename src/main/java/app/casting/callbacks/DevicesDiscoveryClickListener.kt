/*
 * Click handler for the device discovery screen whose kind chooses the action: 0 starts a device
 * search, and every other kind finishes the activity.
 */
package app.casting.callbacks

import android.view.View
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity

class DevicesDiscoveryClickListener(
    private val activity: DevicesDiscoveryActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // start discovery
                activity.startSearch()
            }
            else -> { // close the screen
                activity.finish()
            }
        }
    }
}
