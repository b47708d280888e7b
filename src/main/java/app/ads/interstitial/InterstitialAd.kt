package app.ads.interstitial

/** The interstitial ad the app caches and shows: the SDK's InterstitialAd. */
typealias InterstitialAd = com.google.android.gms.ads.interstitial.InterstitialAd
