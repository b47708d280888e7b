package app.ads3

import app.ads.interstitial.InterstitialAd

/** Access to the cached interstitial under the name the exit flow reads. */
object InterstitialAds {
    val instance: InterstitialAd?
        get() = AdsManager.interstitialAd
}
