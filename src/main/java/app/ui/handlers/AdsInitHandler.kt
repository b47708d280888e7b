/*
 * Reacts to the Mobile Ads SDK finishing its initialization, with `kind` choosing which launcher
 * activity `host` is treated as. Kind 0 builds an AppOpenAdManager from the activity's
 * screenStreamApp and then queries purchases. Any other kind hands an app-open callback chain to
 * `e6_2.b` for users without a purchase. It then loads an interstitial only when the counter,
 * terms and purchase gates pass and no interstitial is already held, and ends by building an
 * AppOpenAdManager from `ScreenStreamApp.s`. ConsentResultHandler creates the kind 1 instance once
 * consent allows ads.
 */
package app.ui.handlers

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ads3.AppOpenAdManager
import app.ads3.AppOpenFullScreenCallback
import app.ads3.AdLoadCallback as AppOpenLoadCallback
import app.ads3.AppPreferences
import app.ads3.AdsManager as InterstitialAdHolder
import app.ads3.InterstitialLoadCallback
import app.ads3.PurchaseManager
import app.counters.AdCounter
import app.listeners.InterstitialListener
import app.utils.describe
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.e6_2

/**
 * Only kind 0 is told apart; every other value takes the `else` path, which requires `host` to be
 * a LauncherActivityWithIdentifier.
 */
class AdsInitHandler(
    private val host: AppCompatActivity,
    private val kind: Int,
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        when (kind) {

            0 -> {
                // This cast throws ClassCastException if a kind 0 handler is given any other
                // activity type.
                val activity = host as LauncherActivity

                Log.d("ConstantAdsLoadAds", "Admob: MobileAds.initialize ${describe(initializationStatus)}")
                // No AppOpenAdManager is built when screenStreamApp is null, but purchases are
                // still queried.
                activity.screenStreamApp?.let {
                    AppOpenAdManager(it)
                }
                LauncherActivity.queryPurchases()
            }

            else -> {
                val identifier =
                    host as LauncherActivityWithIdentifier
                // The two handlers differ only by mode, 0 or 1. The mode 0 one goes into the load
                // callback and the mode 1 one into the full-screen callback.
                val loadingAppOpen = LauncherClickHandler(identifier, 0)
                val showAppOpenAd = LauncherClickHandler(identifier, 1)

                // Load the app open ad only for users without a purchase
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    val fullScreenCallback = AppOpenFullScreenCallback(identifier, showAppOpenAd)
                    // The load callback wraps the full-screen callback, so each later stage of the
                    // ad is reported through the handlers built above.
                    val loadCallback = AppOpenLoadCallback(fullScreenCallback, loadingAppOpen, identifier)
                    try {
                        e6_2.b(identifier, AdRequest.Builder().build(), loadCallback)
                    } catch (e: Exception) {

                    }
                }

                val interstitialListener = InterstitialListener()
                // All four conditions must hold, and the counter check is inclusive. With a
                // threshold of 3, a count of 3 still loads an interstitial, while a count of 4
                // logs "Admob: return".
                if (AdCounter.count <= AppPreferences.adCountThreshold &&
                        AppPreferences.hasAcceptedTerms &&
                        !PurchaseManager.hasSubscription &&
                        !PurchaseManager.hasLifetime) {
                    // A held interstitial is reused rather than replaced, so repeated
                    // initialization does not stack loads.
                    if (InterstitialAdHolder.interstitialAd == null) {
                        InterstitialAd.load(
                            identifier,
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            AdRequest.Builder().build(),
                            InterstitialLoadCallback(interstitialListener)
                        )
                    } else {
                        Log.d("ConstantAdsLoadAds", "Admob already loaded")
                    }
                } else {
                    Log.d("ConstantAdsLoadAds", "Admob: return")
                }

                Log.d("ConstantAdsLoadAds", "Admob: MobileAds.initialize ${initializationStatus.adapterStatusMap}")
                // Unlike the loads above, this runs whatever the purchase and counter state.
                ScreenStreamApp.s.let {
                    AppOpenAdManager(it)
                }
            }

        }
    }
}
