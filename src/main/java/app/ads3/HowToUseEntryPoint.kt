package app.ads3

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The feature screens' (how-to-use, mirroring) names for the one held interstitial,
 * [AdsManager.interstitialAd], and the way to the how-to-use screen. [callback] and
 * [resultCallback] are other names of [interstitialAd].
 */
object HowToUseEntryPoint {
    private const val HOW_TO_USE_ACTIVITY = "com.example.screenmirroring.ui.activities.HowToUseActivity"

    var interstitialAd: InterstitialAd?
        get() = AdsManager.interstitialAd
        set(value) {
            AdsManager.interstitialAd = value
        }

    var callback: InterstitialAd?
        get() = interstitialAd
        set(value) {
            interstitialAd = value
        }

    val resultCallback: InterstitialAd?
        get() = interstitialAd

    /** Requests the next interstitial: [AdsManager.loadInterstitialAd], whose switches and caps decide. */
    fun loadAd(context: Activity) = AdsManager.loadInterstitialAd(context)

    /** Opens the how-to-use screen from [activity]. */
    fun launchHowToUse(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, HOW_TO_USE_ACTIVITY))
    }
}
