/*
 * Handles the splash screen's callbacks: indexes 0 and 1 take a Boolean result, and any other
 * index takes the start-button View. Each path logs and calls navigateToNextScreen, except a true
 * result at index 0, which only removes timeoutRunnable from mainHandler.
 */
package app.ui.handlers

import android.view.View
import app.nordelio.CastUtils
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier

class LauncherClickHandler(
    val activity: LauncherActivityWithIdentifier,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                invoke(obj as Boolean)
            }
            1 -> {
                invoke(obj as Boolean)
            }
            else -> {
                val h = activity
                val view = obj as View
                CastUtils.logEvent(h, "Splash_startbtn")
                CastUtils.logScreenEvent(h, "Splash_startbtn", "Splash-startbtn", "SplashActivity")
                h.navigateToNextScreen()
            }
        }
        return kotlin.Unit
    }

    fun invoke(obj: Boolean) {
        when (caseIndex) {
            0 -> {
                val h = activity
                // true removes the posted timeoutRunnable and does not navigate; false logs the
                // failure and navigates at once.
                if (obj) {
                    val runnable = h.timeoutRunnable
                    if (runnable != null) {
                        h.mainHandler.removeCallbacks(runnable)
                    }
                } else {
                    CastUtils.logEvent(h, "splash-ad_failed")
                    CastUtils.logScreenEvent(h, "splash-open_ad_failed", "", "SplashActivity")
                    h.navigateToNextScreen()
                }
            }
            else -> {
                // Index 1 ignores the flag: true and false both log the show event and navigate.
                val h = activity
                CastUtils.logEvent(h, "splash-open_ad_show")
                CastUtils.logScreenEvent(h, "splash-open_ad_show", "", "SplashActivity")
                h.navigateToNextScreen()
            }
        }
    }
}
