/*
 * Opens the how-to-use screen from whatever activity calls it.
 */
package app.guide

import android.app.Activity
import android.content.Intent
import com.example.screenmirroring.ui.activities.HowToUseActivity

/** The mirroring guide: the how-to-use screen. */
object SelvirelGuide {
    @JvmStatic
    fun open(activity: Activity) {
        // An explicit intent without flags, so the screen opens on the caller's task.
        activity.startActivity(Intent(activity, HowToUseActivity::class.java))
    }
}
