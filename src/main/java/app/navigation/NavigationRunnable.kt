package app.navigation

import android.app.Activity
import android.content.Intent
import app.dialog.DialogHolder
import app.media.loader.RewardedAdState
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity

/**
 * Posted by RewardedInterstitialCallback half a second after the rewarded interstitial answered.
 * Kind 3: the ad loaded; the loading dialog goes and the ad is shown over [activity] (its dismiss
 * callback opens the mirroring screen). Kind 4: no ad; the mirroring screen opens directly.
 */
class NavigationRunnable(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            3 -> {
                try {
                    DialogHolder.dialog?.dismiss()
                } catch (e: Exception) {
                }
                val ad = RewardedAdState.ad
                if (ad != null) {
                    RewardedAdState.shouldOpenMirror = true
                    ad.b(activity)
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
            }
            else -> activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
        }
    }
}
