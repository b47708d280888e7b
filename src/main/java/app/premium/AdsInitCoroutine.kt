/*
 * Suspends until the ads SDK reports that initialization is complete through AdsInitCallback.
 * After that, it loads an AdMob ad for the activity only if a monthly, yearly or lifetime flag is
 * set. Failures in either stage are only logged.
 */
package app.premium

import app.ads3.AppPreferences
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun initializeAds(activity: PremiumScreen5Activity) {
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            MobileAds.initialize(activity, AdsInitCallback(activity, continuation))
        }
    } catch (e: Exception) {
        android.util.Log.e("ConstantAdsLoadAds", "Failed to initialize MobileAds: ${e.message}")
        // A failed initialization returns early, so the ad load is skipped entirely.
        return
    }
    
    try {
        if (AppPreferences.hasMonthly || AppPreferences.hasYearly || AppPreferences.hasLifetime) {
            PremiumScreen5Activity.loadAdmobAd(activity)
        }
    } catch (e: Exception) {
        android.util.Log.e("ConstantAdsLoadAds", "Failed to initialize MobileAds: ${e.message}")
    }
}
