package navigation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ProgressBar
import app.ads3.AdsManager
import app.ads3.AppPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Collections
import java.util.WeakHashMap

/**
 * Interstitial pacing around navigation. A loaded interstitial is shown before the next screen
 * opens when the caps allow it: at most AppPreferences.numberOfTotalInterstitialAds shown per
 * process, and only every AppPreferences.numberOfInterstitialClicks-th navigation (both from Remote
 * Config). While the ad is being prepared a loading dialog covers the
 * screen; the target screen opens once the ad is dismissed or fails to show, and straight away
 * when no ad may be shown.
 */
object ActivityLauncher {
    private const val TAG = "ActivityLauncher"

    /** How long the loading dialog stays up before the ad is shown. */
    private const val LOADING_DELAY_MS = 1000L

    /** Navigations left before the next interstitial may be shown; 0 means the next one may. */
    @JvmStatic
    var clicksUntilInterstitial = 0

    /** Interstitials shown so far. */
    @JvmStatic
    var launchCount = 0

    @JvmStatic
    var shownInterstitialCount: Int
        get() = launchCount
        set(value) {
            launchCount = value
        }

    @JvmStatic
    var shownCount: Int
        get() = launchCount
        set(value) {
            launchCount = value
        }

    /**
     * False while an interstitial is on screen, true otherwise: app-open ads and new loads wait
     * while it is false.
     */
    @JvmStatic
    var isLaunching = true

    @JvmStatic
    var launchEnabled: Boolean
        get() = isLaunching
        set(value) {
            isLaunching = value
        }

    /** True from the moment an interstitial is prepared until it is gone. */
    private var adInProgress = false

    /** Screens waiting to open behind an ad (0 or 1). */
    @JvmStatic
    var pendingCount = 0

    @JvmStatic
    var launchPending: Boolean
        get() = pendingCount > 0
        set(value) {
            pendingCount = if (value) 1 else 0
        }

    /** The loading dialog shown before the ad. */
    @JvmStatic
    var dialog: Dialog? = null

    @JvmStatic
    var loadingDialog: Dialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Ads already shown once; an interstitial cannot be shown twice. */
    private val usedAds: MutableSet<InterstitialAd> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Counts one navigation and tells whether [ad] may be shown with it.
     */
    private fun mayShow(activity: Activity, ad: InterstitialAd?): Boolean {
        if (ad == null || adInProgress || ad in usedAds) return false
        if (activity.isFinishing || activity.isDestroyed) return false
        if (launchCount >= AppPreferences.numberOfTotalInterstitialAds) return false
        if (clicksUntilInterstitial > 0) {
            clicksUntilInterstitial--
            return false
        }
        return true
    }

    /**
     * Shows [ad] over [activity] behind the loading dialog, then runs [after] once the ad is gone
     * (dismissed or failed to show).
     */
    private fun showThen(activity: Activity, ad: InterstitialAd, after: () -> Unit) {
        adInProgress = true
        pendingCount = 1
        usedAds.add(ad)
        val loading = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
        dialog = loading
        loading.show()
        var done = false
        val finishOnce = {
            if (!done) {
                done = true
                runCatching { dialog?.dismiss() }
                dialog = null
                adInProgress = false
                isLaunching = true
                pendingCount = 0
                // A shown ad is spent: let it go and ask for the next (the load's switches and caps decide).
                if (AdsManager.interstitialAd === ad) AdsManager.interstitialAd = null
                AdsManager.loadInterstitialAd(activity)
                after()
            }
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                launchCount++
                isLaunching = false
                clicksUntilInterstitial = (AppPreferences.numberOfInterstitialClicks - 1).coerceAtLeast(0)
                runCatching { dialog?.dismiss() }
            }

            override fun onAdDismissedFullScreenContent() = finishOnce()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.w(TAG, "Interstitial failed to show: ${adError.message}")
                finishOnce()
            }
        }
        handler.postDelayed({
            if (activity.isFinishing || activity.isDestroyed) finishOnce() else ad.show(activity)
        }, LOADING_DELAY_MS)
    }

    /** Opens [intent] with no ad, then runs [onLaunched]. */
    @JvmStatic
    fun launch(activity: Activity, intent: Intent, onLaunched: () -> Unit) {
        activity.startActivity(intent)
        onLaunched()
    }

    /** Opens [intent], with [interstitialAd] first when the caps allow it. */
    @JvmStatic
    fun launch(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) {
        if (mayShow(activity, interstitialAd)) {
            showThen(activity, interstitialAd!!) { activity.startActivity(intent) }
        } else {
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun openWithAd(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun startWithAd(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun launchWithAd(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun navigateWithInterstitial(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun startActivity(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun launchAfterAd(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    @JvmStatic
    fun launchForResult(activity: Activity, intent: Intent, interstitialAd: InterstitialAd?) =
        launch(activity, intent, interstitialAd)

    /** Closes [activity], with [interstitialAd] first when the caps allow it (back press). */
    @JvmStatic
    fun finishWithAd(activity: Activity, interstitialAd: InterstitialAd?) {
        if (mayShow(activity, interstitialAd)) {
            showThen(activity, interstitialAd!!) { activity.finish() }
        } else {
            activity.finish()
        }
    }

    @JvmStatic
    fun showAdAndFinish(activity: Activity, interstitialAd: InterstitialAd?) =
        finishWithAd(activity, interstitialAd)

    @JvmStatic
    fun launchWithAd(activity: Activity, interstitialAd: InterstitialAd?) =
        finishWithAd(activity, interstitialAd)

    /** Shows [interstitialAd] over [activity] when the caps allow it; nothing opens after. */
    @JvmStatic
    fun showInterstitial(activity: Activity, interstitialAd: InterstitialAd?) {
        if (mayShow(activity, interstitialAd)) showThen(activity, interstitialAd!!) {}
    }
}
