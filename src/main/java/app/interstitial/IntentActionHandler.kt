package app.interstitial

/** The interstitial shown before an intent is started: the SDK's InterstitialAd. */
typealias IntentActionHandler = com.google.android.gms.ads.interstitial.InterstitialAd
