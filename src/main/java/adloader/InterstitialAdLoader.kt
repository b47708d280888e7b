package adloader

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Loads interstitial ads: the SDK's InterstitialAd.load under the name the splash calls. */
object InterstitialAdLoader {
    fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: AdLoadCallback<in InterstitialAd>) {
        InterstitialAd.load(context, adUnitId, adRequest, callback)
    }
}
