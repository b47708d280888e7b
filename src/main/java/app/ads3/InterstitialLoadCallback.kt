/*
 * Receives the result of an interstitial load and stores it in AdsManager.interstitialAd, the ad
 * on success and null on failure, then tells an optional AdsListener. The second constructor wraps
 * a single function as a listener that runs on either outcome.
 */
package app.ads3

import android.util.Log
import app.ads.errors.LoadAdError
import app.ads.interstitial.InterstitialAd
import app.ads.loading.LoadCallback

class InterstitialLoadCallback(val listener: AdsListener?) : LoadCallback(1) {
    /** Runs [onDone] when the load ends, loaded or failed (PremiumScreen5Activity.loadAdmobAd). */
    constructor(onDone: () -> Unit) : this(object : AdsListener {
        override fun onAdLoaded() = onDone()
        override fun onAdFailedToLoad(error: LoadAdError) = onDone()
    })

    override fun onAdLoaded(ad: Any?) {
        // A non-InterstitialAd value throws ClassCastException here, before anything is stored or
        // reported.
        ad as InterstitialAd
        Log.d("ConstantAdsLoadAds", "Admob loaded YOUR_INTERSTITIAL_AD_UNIT_ID")
        AdsManager.interstitialAd = ad
        listener?.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("ConstantAdsLoadAds", "Admob failed: $error")
        // Clearing the field makes AdsManager.isInterstitialAdAvailable false.
        AdsManager.interstitialAd = null
        listener?.onAdFailedToLoad(error)
    }
}
