/*
 * Routes full-screen ad lifecycle events to one of three flows chosen by kind: 0 is a rewarded
 * interstitial, 1 is the ad shown before the how-to-use screen, and any other value is the
 * app-open ad. Most events change shared static state in RewardedAdState, CastUtils,
 * ActivityLauncher and AppOpenAdManager rather than state of its own, so those objects have to be
 * read together with this one. For kinds 0 and 1, target is cast to an Activity, and for other
 * kinds to an AppOpenAdManager. A target of the wrong type fails with a ClassCastException at the
 * cast.
 */
package app.ads3

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import app.ads.errors.AdCallbackBase
import app.nordelio.CastUtils
import app.dialog.DialogHolder
import app.egl.AdShowError
import navigation.ActivityLauncher
import app.media.loader.RewardedAdState
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity

// kind 0: rewarded interstitial ad, 1: ad shown before the how-to-use screen, otherwise: app-open ad
class FullScreenAdCallback(val kind: Int, val target: Any) : AdCallbackBase() {
    /**
     * Only rewarded interstitials log clicks; other kinds ignore this event.
     */
    override fun onAdClicked() {
        if (kind == 0) {
            Log.d("REWARDED_INTERSTITIAL_TAG", "Rewarded Interstitial Ad was clicked.")
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                Log.d("REWARDED_INTERSTITIAL_TAG", "Rewarded Interstitial Ad dismissed fullscreen content.")
                // The flag is cleared before the activity starts, so a later dismissal cannot open
                // the mirror screen a second time.
                if (RewardedAdState.shouldOpenMirror) {
                    RewardedAdState.shouldOpenMirror = false
                    val activity = target as Activity
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
                // Clearing the current ad means a new rewarded ad has to be loaded before the next
                // show.
                CastUtils.fileLoaded = false
                RewardedAdState.currentAd = null
            }
            1 -> {
                // This sets launchPending back to true after onAdShowedFullScreenContent cleared
                // it when the ad appeared.
                ActivityLauncher.launchPending = true
                ActivityLauncher.loadingDialog?.dismiss()
                // The callback is cleared before the how-to-use screen opens, and finishing the
                // current activity takes it off the back stack behind that screen.
                HowToUseEntryPoint.callback = null
                val activity = target as Activity
                HowToUseEntryPoint.launchHowToUse(activity)
                activity.finish()
            }
            else -> {
                // Dropping the used ad and the showing flag returns the manager to idle; it asks
                // for a reload only while launchPending is true.
                AppOpenAdManager.loadedAd = null
                AppOpenAdManager.isShowingAd = false
                if (ActivityLauncher.launchPending) {
                    (target as AppOpenAdManager).loadAdIfNeeded()
                }
                // pendingFlag is cleared on both paths, so it ends up false even when dismissing
                // the dialog throws.
                try {
                    AppOpenAdManager.pendingFlag = false
                    AppOpenAdManager.dialog?.dismiss()
                } catch (e: Exception) {
                    AppOpenAdManager.pendingFlag = false
                }
                Log.d("AppOpenTesting", "onAdDismissedFullScreenContent: ")
            }
        }
    }

    /**
     * A failure to show follows the dismissal cleanup but skips the onward navigation: kind 0
     * opens no mirror screen, and kind 1 finishes the activity without launching how-to-use.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdShowError) {
        when (kind) {
            0 -> {
                Log.e("REWARDED_TAG", "Rewarded Interstitial Ad failed to show fullscreen content.")
                RewardedAdState.currentAd = null
                // Errors from dismissing the dialog are swallowed so that fileLoaded is still
                // reset below.
                try {
                    DialogHolder.dialog?.dismiss()
                } catch (ex: Exception) { }
                CastUtils.fileLoaded = false
            }
            1 -> {
                ActivityLauncher.loadingDialog?.dismiss()
                (target as Activity).finish()
            }
            else -> {
                AppOpenAdManager.loadedAd = null
                AppOpenAdManager.isShowingAd = false
                if (ActivityLauncher.launchPending) {
                    (target as AppOpenAdManager).loadAdIfNeeded()
                }
                try {
                    AppOpenAdManager.pendingFlag = false
                    AppOpenAdManager.dialog?.dismiss()
                } catch (e: Exception) {
                    AppOpenAdManager.pendingFlag = false
                }
                Log.d("AppOpenTesting", "onAdFailedToShowFullScreenContent: ")
            }
        }
    }

    override fun onAdImpression() {
        if (kind == 0) {
            Log.d("REWARDED_INTERSTITIAL_TAG", "Rewarded Interstitial Ad recorded an impression.")
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> Log.d("REWARDED_INTERSTITIAL_TAG", "Ad showed fullscreen content.")
            // For kind 1, showing clears launchPending and counts the show in shownCount.
            1 -> {
                ActivityLauncher.launchPending = false
                ActivityLauncher.shownCount++
                ActivityLauncher.loadingDialog?.dismiss()
            }
            else -> {
                AppOpenAdManager.isShowingAd = true
                Log.d("AppOpenTesting", "onAdShowedFullScreenContent: ")
                // The guard keeps pendingCount from going below zero: a count of 1 drops to 0, and
                // a count of 0 stays at 0.
                if (ActivityLauncher.pendingCount > 0) --ActivityLauncher.pendingCount
            }
        }
    }
}
