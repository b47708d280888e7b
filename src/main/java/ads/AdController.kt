package ads

/** An interstitial driven by attach (show) and setCallback: the SDK's InterstitialAd. */
typealias AdController = com.google.android.gms.ads.interstitial.InterstitialAd
