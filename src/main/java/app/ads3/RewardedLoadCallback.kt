/*
 * Stores a loaded rewarded ad in RewardedAdManager and attaches a RewardedAdCallback carrying the
 * caller's function. On success or failure it posts a ShowAdTask on the main looper after 500 ms,
 * with 1 after a load and 2 after a failure. The meaning of those codes lies in ShowAdTask.
 */
package app.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.errors.LoadAdError
import app.ads.loading.LoadCallback
import app.ads.rewarded.RewardedAdManager
import app.ads.tasks.ShowAdTask
import com.google.android.gms.internal.ads.Ld

class RewardedLoadCallback(val activity: Activity, val callback: (Boolean) -> Unit) :
    LoadCallback(1) {
    override fun onAdLoaded(ad: Any?) {
        // A value of any other type throws ClassCastException before anything is posted.
        RewardedAdManager.rewardedAd = ad as Ld
        Log.d("REWARDED_TAG", "Ad was loaded.")
        Handler(Looper.getMainLooper()).postDelayed(ShowAdTask(activity, 1), 500)
        // The caller's callback is handed to RewardedAdCallback, so it runs when the ad is
        // dismissed.
        RewardedAdManager.rewardedAd?.let { it.c.a = RewardedAdCallback(callback) }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("REWARDED_TAG", error.toString())
        RewardedAdManager.rewardedAd = null
        // The ad is cleared first, so the posted task finds no rewarded ad.
        Handler(Looper.getMainLooper()).postDelayed(ShowAdTask(activity, 2), 500)
    }

}
