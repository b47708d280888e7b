package ads

import app.ads3.AdsManager
import com.google.android.gms.ads.interstitial.InterstitialAd

/** The interstitial that goes with moving between screens: the one AdsManager keeps loaded. */
object NavigationAd {
    val interstitialAd: InterstitialAd? get() = AdsManager.interstitialAd
}
