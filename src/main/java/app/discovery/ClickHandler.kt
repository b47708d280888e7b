/*
 * Click listener for DirectMirroringDiscoveryActivity: kind 0 restarts discovery through
 * `refresh`, and every other kind closes the activity.
 */
package app.discovery

import android.view.View
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity

class ClickHandler: View.OnClickListener {
    val activity:DirectMirroringDiscoveryActivity
    val kind:Int

    constructor(d: DirectMirroringDiscoveryActivity, kind:Int) {
        activity = d
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.refresh()
            }
            else -> {
                activity.finish()
            }

        }
    }
}
