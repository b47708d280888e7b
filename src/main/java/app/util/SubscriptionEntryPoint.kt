package app.util

import android.app.Activity
import android.content.Intent
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import navigation.ActivityLauncher

/**
 * The mirror button's way into screen mirroring. Paying users (subscription or lifetime) open the
 * mirroring screen directly; the others get the paywall first when the pro dialog is on (request
 * 110, "wasLaunchedFromMirror"), otherwise the mirroring screen after an interstitial.
 */
class SubscriptionEntryPoint private constructor() {

    fun open(activity: Activity) {
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            if (AppPreferences.shouldShowPremium) {
                val paywall = Intent(activity, PremiumScreen2Activity::class.java)
                    .putExtra("wasLaunchedFromMirror", true)
                @Suppress("DEPRECATION")
                activity.startActivityForResult(paywall, 110)
            } else {
                ActivityLauncher.launch(
                    activity,
                    Intent(activity, SelviRelDetailActivity::class.java),
                    AdsManager.interstitialAd
                )
            }
        } else {
            activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
        }
    }

    companion object {
        @JvmField
        val instance = SubscriptionEntryPoint()
    }
}
