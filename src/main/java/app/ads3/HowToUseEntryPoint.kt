package app.ads3

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import navigation.ActivityLauncher

/**
 * The interstitial kept for the feature screens (how-to-use, mirroring) and the way to the
 * how-to-use screen. [callback] and [resultCallback] are other names of [interstitialAd].
 */
object HowToUseEntryPoint {
    private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private const val HOW_TO_USE_ACTIVITY = "com.example.screenmirroring.ui.activities.HowToUseActivity"

    var interstitialAd: InterstitialAd? = null

    var callback: InterstitialAd?
        get() = interstitialAd
        set(value) {
            interstitialAd = value
        }

    val resultCallback: InterstitialAd?
        get() = interstitialAd

    private var loading = false

    /**
     * Requests the next interstitial unless one is held or loading, interstitials are off, the
     * user has paid, or the cap of shown interstitials is reached.
     */
    fun loadAd(context: Activity) {
        if (interstitialAd != null || loading) return
        if (!AppPreferences.isInterstitialOn || SubscriptionChecker.isPremium() ||
            ActivityLauncher.launchCount >= AppPreferences.totalInterstitialAds
        ) {
            Log.d("ConstantAdsLoadAds", "Admob: return")
            return
        }
        loading = true
        InterstitialAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : AdLoadCallback<InterstitialAd>() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loading = false
                interstitialAd = null
                Log.d("ConstantAdsLoadAds", "Admob failed: $loadAdError")
            }
        })
    }

    /** Opens the how-to-use screen from [activity]. */
    fun launchHowToUse(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, HOW_TO_USE_ACTIVITY))
    }
}
