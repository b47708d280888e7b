package app.listeners

import android.util.Log
import app.ads.errors.LoadAdError
import app.ads3.AdsListener

/** Listener of the launcher's interstitial preload: it only logs the outcome, the ad itself is cached by the load callback. */
class InterstitialListener : AdsListener {
    override fun onAdLoaded() {
        Log.d("ConstantAdsLoadAds", "Admob interstitial loaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("ConstantAdsLoadAds", "Admob interstitial failed: $error")
    }
}
