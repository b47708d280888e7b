/*
 * Handles the load result of a Qd ad for the given activity. On success the ad is stored in
 * RewardedAdState and a NavigationRunnable with code 3 is posted to the main thread 500 ms later.
 * A FullScreenAdCallback in mode 0 is attached to the stored ad right away, before that delayed
 * step runs. On failure the shared ad and CastUtils.fileLoaded are reset, and any dialog held by
 * DialogHolder is dismissed. A NavigationRunnable with code 4 is then posted after the same 500 ms
 * delay.
 */
package app.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.nordelio.CastUtils
import app.media.loader.RewardedAdState
import app.ads.errors.LoadAdError
import app.ads.loading.AdLoadCallbackBase
import app.dialog.DialogHolder
import app.navigation.NavigationRunnable
import com.google.android.gms.internal.ads.Qd
import app.ads3.FullScreenAdCallback as LanguageEntryPoint

class RewardedInterstitialCallback(val activity: Activity) : AdLoadCallbackBase<Qd>(1) {
    override fun onAdLoaded(ad: Qd) {
        RewardedAdState.ad = ad

        val delay : Long = 500
        Handler(Looper.getMainLooper()).postDelayed(
            NavigationRunnable(activity, 3),
            delay
        )



        RewardedAdState.ad?.let {
            val callback = LanguageEntryPoint(0, activity)
            it.c.a = callback
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("REWARDED_INTERSTITIAL_TAG", "onAdFailedToLoad rewarded interstitial")

        RewardedAdState.ad = null

        CastUtils.fileLoaded=false

        // Dismiss the dialog if it is shown
        if (DialogHolder.dialog != null) {
            // Any exception from dismiss is swallowed, so the navigation below is still posted.
            try {
                DialogHolder.dialog?.dismiss()
            } catch (e: Exception) {
            }
        }

        val delay : Long = 500
        Handler(Looper.getMainLooper()).postDelayed(
            NavigationRunnable(activity, 4),
            delay
        )
    }
}
