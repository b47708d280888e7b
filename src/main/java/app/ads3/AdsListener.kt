package app.ads3

import app.ads.errors.LoadAdError

/** Told how an interstitial load ended. */
interface AdsListener {
    fun onAdLoaded()

    fun onAdFailedToLoad(error: LoadAdError)
}
