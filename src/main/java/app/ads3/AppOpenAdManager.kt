/*
 * Keeps one app open ad loaded for the process and tracks the most recently started activity.
 * Construction registers the manager for activity lifecycle events and hands an
 * AppOpenLifecycleObserver to S_2.w.s.a. loadAdIfNeeded starts a request only for foreground users
 * with no subscription or lifetime purchase, when no request is in flight and the cached ad is
 * missing or too old. AppOpenAdLoadCallback then fills loadedAd and loadTime and clears isLoading.
 * The ad, dialog and showing flags live in the companion object, so every instance shares them.
 */
package app.ads3

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.S_2
import app.ads.AppOpenLifecycleObserver
import app.ads.errors.AdRequestBuilder
import app.ads.errors.AdRequestParams
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.google.android.gms.internal.ads.e6_2
import java.util.Date

class AppOpenAdManager(val app : ScreenStreamApp) : Application.ActivityLifecycleCallbacks {

    companion object {
        var loadedAd: e6_2? = null
        var dialog:Dialog?=null
        var isShowingAd = false
        var pendingFlag = false
    }

    /**
     * Epoch milliseconds of the last successful load, 0 until one happens; while loadedAd is null
     * the age test is skipped by the short-circuit or.
     */
    var loadTime: Long = 0
    var isLoading = false
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)

        val observer = AppOpenLifecycleObserver(1,this)
        S_2.w.s.a(observer)

    }


    var loadCallback : AppOpenAdLoadCallback?=null
    fun loadAdIfNeeded() {
        if (AppState.isForeground && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            // 14400000 ms = 4 hours
            if (!isLoading && (loadedAd == null || Date().time - loadTime >= 14400000L)) {
                // Set before the request starts, so a second call made before a callback arrives
                // takes the else branch.
                isLoading = true
                Log.d("openappad", "Ad requesting App Open Ad ")
                loadCallback = AppOpenAdLoadCallback(this)
                try {
                    val adRequest = AdRequestParams(AdRequestBuilder())
                    e6_2.a(app,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest,loadCallback!!)
                } catch (e: Exception) {
                    // Load failures are ignored
                }
            } else {
                Log.d("openappad", "Ad is available App Open Ad ")
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // This is set on every start and never on stop, so it still holds an activity after that
        // activity stops.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Cleared only when the tracked activity is destroyed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Reference equality, so destroying another instance of the same activity class leaves the
        // field alone.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

}
