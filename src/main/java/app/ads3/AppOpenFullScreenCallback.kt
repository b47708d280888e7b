/*
 * Full-screen event callback with two modes chosen by the constructor: mode 0 serves the splash
 * screen and mode 1 relays to a mediation listener. In mode 0, showing sets the shared isShowingAd
 * flag and lowers ActivityLauncher.pendingCount. Dismissal logs two analytics events against the
 * host and then tells the navigation callback true, and a failed show tells it false. Mode 1
 * forwards only the shown and dismissed events; show failures are dropped.
 */
package app.ads3

import android.util.Log
import app.adapter.MediationListenerAdapter
import app.ads.errors.AdCallbackBase
import base.BannerHost
import navigation.ActivityLauncher
import app.mediation.MediationListener
import app.ui.handlers.LauncherClickHandler
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError

class AppOpenFullScreenCallback : AdCallbackBase {
    val mode: Int
    val target: Any
    val callback: Any

    constructor(
        host: LauncherActivityWithIdentifier,
        navigateToMain: LauncherClickHandler
    ) : super() { mode = 0; target = host; callback = navigateToMain }

    constructor(
        adapter: AbstractAdViewAdapter,
        listener: MediationListener
    ) : super() { mode = 1; target = adapter; callback = listener }

    override fun onAdShowFailed(ad: AdError) {
        if (mode == 0) {
            Log.d("AppOpenAdSplash", "onAdFailedToShowFullScreenContent: ")
            (callback as (Boolean) -> Unit)(false)
        }
    }

    override fun onAdShown() {
        when (mode) {
            0 -> {
                AppOpenAdManager.isShowingAd = true
                Log.d("AppOpenAdSplash", "onAdShowedFullScreenContent: ")
                // The guard keeps the count from going below zero: 1 becomes 0, and 0 stays 0.
                if (ActivityLauncher.pendingCount > 0) ActivityLauncher.pendingCount--
            }
            else -> (callback as MediationListenerAdapter).onShown()
        }
    }

    override fun onAdDismissed() {
        when (mode) {
            0 -> {
                // Both events are logged before the callback is told true, while the host is still
                // the current screen.
                ViewUtils.logEvent(target as BannerHost, "splash-open_ad_dismiss")
                ViewUtils.logScreenEvent(target as BannerHost, "splash-open_ad_dismiss", "", "SplashActivity")
                Log.d("AppOpenAdSplash", "onAdDismissedFullScreenContent: ")
                (callback as (Boolean) -> Unit)(true)
            }
            else -> (callback as MediationListenerAdapter).onDismissed()
        }
    }
}
