package navigation

import android.app.Activity
import android.content.Intent
import premium.SplashPolicy

/** Opens the next screen. With [SplashPolicy] (a premium user leaving the splash) no ad comes first. */
object Navigator {
    @JvmStatic
    fun start(activity: Activity, intent: Intent, policy: SplashPolicy) {
        activity.startActivity(intent)
    }
}
