/*
 * Handles two kinds of audio activity events, picked by variant. Variant 0 is the mirror button:
 * it logs the click, then opens the premium screen, the detail screen behind an interstitial ad,
 * or the detail screen directly, depending on purchase state and the premium-first preference. Any
 * other variant takes a Boolean; when it is true, the handler clears two cast flags, hides the ad
 * card and body layout, and may show the activity's fragmentTabs sheet. Both paths return Unit,
 * and variant 0 ignores its argument.
 */
package app.audio

import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import android.content.Intent
import android.util.Log
import app.nordelio.CastUtils
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import navigation.ActivityLauncher
import utils.ViewUtils

class AudioActivityClickHandler(private val activity: AudioActivity,
    val variant: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any {


        when (variant) {
            0 -> {
                ViewUtils.logClickEvent(activity, "audio_btn_mirror")

                // Only users with neither a subscription nor a lifetime purchase see the premium
                // screen or an ad. Either purchase skips to the plain startActivity in the else
                // branch.
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.showPremiumFirst) {
                        Intent(
                            activity,
                            PremiumScreen2Activity::class.java
                        ).apply {
                            putExtra("wasLaunchedFromMirror", true)
                        }.let {
                            // The premium screen is started for a result with request code 110, so
                            // its outcome returns to the activity's result handling. The extra
                            // marks the launch as coming from mirroring.
                            activity.startActivityForResult(
                                it,
                                110
                            )
                        }
                    } else {
                        ActivityLauncher.launch(
                            activity,
                            (Intent(activity, SelviRelDetailActivity::class.java)),
                            (AdsManager.interstitialAd)
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }

                return Unit
            }

            else -> {
                // A null or non-Boolean value throws here.
                val satisfied = value as Boolean
                if (satisfied) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    activity.binding.cardView?.let {
                        ViewUtils.hide(it)
                    }

                    activity.binding.bodyLayout?.let {
                        ViewUtils.hide(it)
                    }
                    // The flag is re-read from the stored isProShowed value, falling back to false
                    // when sharedPreferences returns null. This way the check below follows the
                    // saved value rather than whatever the in-memory field held before.
                    AppPreferences.proShowed = AppPreferences.sharedPreferences()
                        ?.getBoolean("isProShowed", false) ?: false
                    Log.e("IS_PRO_SHOWED", AppPreferences.proShowed.toString() + "before")
                    if (AppPreferences.proShowed.not()) {
                        AppPreferences.markProShown(true)
                        Log.e("IS_PRO_SHOWED", AppPreferences.proShowed.toString() + "after")

                            activity.fragmentTabs.value.show(
                                activity.supportFragmentManager,
                                activity.fragmentTabs.value.tag
                            )

                    }

                }


                return Unit
            }
        }
    }
}
