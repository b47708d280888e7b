package navigation

import android.app.Activity
import android.content.Intent
import com.example.screenmirroring.ui.activities.SettingActivity

/** The way into the settings screen, as the video screens' toolbar buttons open it. */
object SettingsActivityEntryPoint {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
