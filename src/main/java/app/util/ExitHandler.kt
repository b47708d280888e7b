package app.util

import android.app.Activity
import app.ads.interstitial.InterstitialAd
import navigation.ActivityLauncher

/** Back press on a tabbed screen's first tab. */
object ExitHandler {
    /** Leaves [activity], showing [interstitialAd] first when the ad caps allow it. */
    @JvmStatic
    fun handleExit(activity: Activity, interstitialAd: InterstitialAd?) {
        ActivityLauncher.finishWithAd(activity, interstitialAd)
    }
}
