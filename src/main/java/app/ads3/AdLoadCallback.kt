/*
 * Handles the load result of an e6_2 ad in one of two modes chosen by the constructor, and three
 * untyped fields change meaning with the mode. In mode 0 (splash), success sets the full-screen
 * callback on the ad, tells the result listener true and passes the activity to the ad's c method.
 * A failure in mode 0 tells the listener false. In mode 1, both outcomes go to the Mo object along
 * with the screen name and ad unit id strings. The casts in each branch work only if the fields
 * were set by the matching constructor.
 */
package app.ads3

import android.util.Log
import app.ads.errors.LoadAdError
import app.ads.errors.AdCallbackBase
import app.ads.loading.AdLoadCallbackBase
import base.BannerHost
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import com.google.android.gms.internal.ads.Mo
import com.google.android.gms.internal.ads.e6_2
import app.ui.handlers.LauncherClickHandler

class AdLoadCallback : AdLoadCallbackBase<e6_2> {
    /**
     * 0 is set by the splash constructor and 1 by the Mo constructor; both callbacks branch on it,
     * and any value other than 0 takes the Mo path.
     */
    val mode: Int
    val callbackOrScreen: Any?
    val listenerOrAdUnitId: Any?
    val activityOrLoader: Any?

    constructor(
        fullScreenCallback: AppOpenFullScreenCallback,
        onResult: LauncherClickHandler,
        activity: LauncherActivityWithIdentifier
    ) : super(1) { mode = 0; callbackOrScreen = fullScreenCallback; listenerOrAdUnitId = onResult; activityOrLoader = activity }

    constructor(
        activity: Mo,
        screen: String,
        adUnitId: String
    ) : super(1) { mode = 1; callbackOrScreen = screen; listenerOrAdUnitId = adUnitId; activityOrLoader = activity }

    override fun onAdLoaded(appOpenAd: e6_2) {
        when (mode) {
            0 -> {
                Log.d("Grafika", "onAppOpenAdSplashLoaded")
                // The callback is set and the listener is told true before c is called, so both
                // are done by the time c runs.
                appOpenAd.b.a = callbackOrScreen as AdCallbackBase
                (listenerOrAdUnitId as (Boolean) -> Unit)(true)
                appOpenAd.c(activityOrLoader as BannerHost)
            }
            else -> (activityOrLoader as Mo).P5(appOpenAd, callbackOrScreen as String, listenerOrAdUnitId as String)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (mode) {
            0 -> {
                Log.d("Grafika", "onAppOpenAdSplashLoaded")
                (listenerOrAdUnitId as (Boolean) -> Unit)(false)
            }
            else -> (activityOrLoader as Mo).T5(Mo.S5(loadAdError), listenerOrAdUnitId as String)
        }
    }
}
