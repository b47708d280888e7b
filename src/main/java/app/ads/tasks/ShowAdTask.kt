package app.ads.tasks

import android.app.Activity
import android.util.Log
import app.ads.rewarded.RewardedAdManager

/**
 * Posted once a rewarded ad load ends: kind 1 (loaded) shows the held ad over [activity]; kind 2
 * (failed) only takes the waiting dialog down. A destroyed activity shows nothing.
 */
class ShowAdTask(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        try {
            RewardedAdManager.dialog?.dismiss()
        } catch (e: Exception) {
        }
        RewardedAdManager.dialog = null
        when (kind) {
            1 -> {
                val ad = RewardedAdManager.rewardedAd
                if (ad == null || activity.isFinishing || activity.isDestroyed) {
                    Log.d("REWARDED_TAG", "The rewarded ad wasn't ready yet.")
                    return
                }
                RewardedAdManager.isShowing = true
                ad.b(activity)
            }
            else -> Log.d("REWARDED_TAG", "No rewarded ad to show.")
        }
    }
}
