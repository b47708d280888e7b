/*
 * Reports an app open ad request's outcome back to AppOpenAdManager. Success stores the ad in the
 * shared companion slot and records the load time used by the four-hour age check. Both outcomes
 * clear isLoading, so loadAdIfNeeded can request again.
 */
package app.ads3

import android.util.Log
import app.ads.errors.LoadAdError
import app.ads.loading.AdLoadCallbackBase
import com.google.android.gms.internal.ads.e6_2
import java.util.Date

class AppOpenAdLoadCallback(val manager: AppOpenAdManager) : AdLoadCallbackBase<e6_2>(1) {
    override fun onAdLoaded(ad: e6_2) {
        Log.d("openappad", "onAppOpenAdLoaded")
        AppOpenAdManager.loadedAd = ad
        manager.loadTime = Date().time
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoading = false
        Log.d("openappad", "onAppOpenAdFailedToLoad : Error : $error")
    }
}
