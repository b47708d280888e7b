/*
 * Full-screen callback for a shown rewarded ad. On dismissal it clears the showing flag, calls
 * callback(true), sets ChannelsActivity.PLAYED_CHANNELS to 1, clears AppState.fileLoaded and drops
 * the ad. If the ad fails to show, it drops the ad and dismisses the manager's dialog without
 * calling callback. Its other events only log.
 */
package app.ads3

import android.util.Log
import app.ads.errors.AdCallbackBase
import app.ads.fullscreen.FullScreenError
import app.ads.rewarded.RewardedAdManager
import app.state.AppState
import com.example.screenmirroring.iptv.activities.ChannelsActivity

class RewardedAdCallback(val callback: (Boolean) -> Unit) : AdCallbackBase() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("REWARDED_TAG", "Ad dismissed fullscreen content.")
        if (RewardedAdManager.isShowing) {
            RewardedAdManager.isShowing = false
        }
        // true is passed on every dismissal; nothing in this callback checks whether a reward was
        // earned.
        callback.invoke(true)
        ChannelsActivity.PLAYED_CHANNELS = 1
        AppState.fileLoaded = false
        RewardedAdManager.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(error: FullScreenError) {
        Log.e("REWARDED_TAG", "Ad failed to show fullscreen content.")
        // The caller's callback isn't invoked on this path.
        RewardedAdManager.rewardedAd = null
        AppState.fileLoaded = false
        // Errors from dismissing the dialog are swallowed.
        try {
            RewardedAdManager.dialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onAdImpression() {
        Log.d("REWARDED_TAG", "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("REWARDED_TAG", "Ad showed fullscreen content.")
    }

    override fun onAdClicked() {
        Log.d("REWARDED_TAG", "Ad was clicked.")
    }
}
