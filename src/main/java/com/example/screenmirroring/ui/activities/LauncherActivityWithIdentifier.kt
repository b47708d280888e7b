/*
 * Shows a second splash screen that gets ads consent and then hands off to the home screen or the
 * premium screen. onCreate checks the identifier layout's views, builds the same binding type with
 * a Lottie view in the progress slot, and calls setupAfterInflate synchronously. setupAfterInflate
 * reads the purchase flags, logs analytics, styles the system bars and refreshes purchase state.
 * It then either starts the consent flow with an 8-second fallback runnable or schedules
 * navigation after 2 seconds. navigateToNextScreen is the only exit. A pending flag makes it
 * one-shot, so whichever runs first wins among the timers, consent callbacks and the start button.
 * onDestroy drops every callback still pending on mainHandler.
 */
package com.example.screenmirroring.ui.activities

import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.di2.DependencyResolver
import app.callbacks.MultiCallback
import compat.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import consent.ConsentManager
import consentflow.ConsentCallback
import consentparams.ConsentRequestParams
import app.databinding.CastDialogBinding
import app.ui.handlers.AdsInitHandler
import handlers.BaseActivity
import handlers.ConnectionCheckTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import utils.ViewUtils
import util.CountdownRunnable

/**
 * Launcher activity that handles initialization and navigation for the Screen Mirroring app.
 */
class LauncherActivityWithIdentifier : BaseActivity(1) {

    private var binding: CastDialogBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    /**
     * This flag starts true and is cleared on the first navigation, so later calls to
     * navigateToNextScreen do nothing.
     */
    private var isNavigationPending = true

    /**
     * Delayed work in this class is posted here, so onDestroy can cancel all of it with one call.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver(this, 0)
    }
    /**
     * Holds the 8-second fallback runnable. It is set only when the consent branch runs and stays
     * null otherwise.
     */
    var timeoutRunnable: CountdownRunnable? = null

    /**
     * A purchase or subscription leads to HomeActivity, and anything else leads to
     * PremiumScreen4Activity. Both get "cameFromSplash" set to true. A second call returns at
     * once, for example a start-button tap after the 2-second timer has already navigated.
     */
    fun navigateToNextScreen() {
        if (!isNavigationPending) return
        isNavigationPending = false

        val nextActivity = when {
            AppPreferences.isAppPurchased || AppPreferences.isAppSubscribed -> HomeActivity::class.java
            else -> PremiumScreen4Activity::class.java
        }

        startActivity(Intent(this@LauncherActivityWithIdentifier, nextActivity).apply {
            putExtra("cameFromSplash", true)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_launcher_identifier, null, false)
        // Every child view of the layout is required; the id of the first missing one is reported
        var missingId = R.id.guideline_2
        val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_2)
        if (guideline != null) {
            missingId = R.id.guideline_3
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_3) != null) {
                missingId = R.id.progressBar_2
                // Here progressBar_2 is looked up as a LottieAnimationView and passed into the
                // binding's progress slot.
                val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.progressBar_2)
                if (loadingAnimation != null) {
                    missingId = R.id.shimmer_premium_3
                    val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_premium_3)
                    if (shimmerLayout != null) {
                        missingId = R.id.animationView
                        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView)
                        if (animationView != null) {
                            missingId = R.id.startBtn_2
                            val startBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.startBtn_2)
                            if (startBtn != null) {
                                missingId = R.id.labelText
                                val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.labelText)
                                if (labelText != null) {
                                    missingId = R.id.textView_18
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_18) != null) {
                                        missingId = R.id.infoText_2
                                        val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.infoText_2)
                                        if (infoText != null) {
                                            val root = view as ConstraintLayout
                                            binding = CastDialogBinding(
                                                root,
                                                guideline,
                                                loadingAnimation,
                                                shimmerLayout,
                                                animationView,
                                                startBtn,
                                                labelText,
                                                infoText
                                            )
                                            setContentView(root)
                                            // Setup runs synchronously on every API level, with no
                                            // 200 ms delay.
                                            setupAfterInflate()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setupAfterInflate() {
        sharedPrefs = getSharedPreferences("screen_mirroring_shared_prefs_db", MODE_PRIVATE)
        // Both flags default to false when prefs() is null. They decide the consent branch, the
        // start button's behaviour and the navigation target.
        AppPreferences.isAppPurchased = AppPreferences.prefs()?.getBoolean("isAppPurchased", false)?:false
        AppPreferences.isAppSubscribed = AppPreferences.prefs()?.getBoolean("isAppSubscribed", false)?:false
        sharedPrefs?.edit()

        ViewUtils.trackEvent(this, "Splash-useron")
        ViewUtils.trackScreenEvent(this, "Splash-useron", "", "SplashActivity")

        if (window != null) window.statusBarColor = ColorResolver.resolve(this, R.color.white)
        if (window != null) window.navigationBarColor =
            ColorResolver.resolve(this, R.color.postHeading_TextColor)
        window?.decorView?.systemUiVisibility = 0
        val myObject = PurchaseManager.billingClient
        PurchaseManager.hasSubscription = SubscriptionChecker.isSubscribed()
        PurchaseManager.hasLifetime = SubscriptionChecker.hasLifetime()

        PurchaseManager.refreshCustomerInfo(this)

        // Without a purchase and with a connection, ads consent is requested; otherwise navigation follows shortly
        run consentFlow@{
            if (!AppPreferences.isAppPurchased && !AppPreferences.isAppSubscribed) {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // A connection counts only when the active network has a Wi-Fi or cellular
                    // transport. A network with neither falls through to the 2-second navigation.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        // The consent request marks the user as not under age and sets no debug
                        // settings or test identifiers.
                        val requestParams = ConsentRequestParams().apply {
                            isTagForUnderAge = false
                            debugSettings = null
                            testIdentifiers = null
                        }
                        val consentInfo = ConsentManager.getInstance(this).provider.get()
                        // If consent already allows ads, Mobile Ads starts directly with
                        // AdsInitHandler selector 1. Otherwise a consent update is requested, and
                        // its outcome is handled by ConsentCallback and MultiCallback.
                        if (consentInfo.canRequestAds()) {
                            Log.d("UMP_TAG", "canRequestAds: " + consentInfo.canRequestAds())
                            MobileAds.initialize(this, AdsInitHandler(this, 1))
                        } else {
                            consentInfo.requestConsentUpdate(
                                this,
                                requestParams,
                                ConsentCallback(this, consentInfo, this, 4),
                                MultiCallback(19)
                            )
                        }

                        // In both consent cases, a CountdownRunnable is posted for 8000 ms. The
                        // labelled return skips only the 2-second navigation below, and the rest
                        // of setup still runs.
                        timeoutRunnable = CountdownRunnable(27, this)
                        mainHandler.postDelayed(timeoutRunnable!!, 8000L)
                        return@consentFlow
                    }
                }
            }
            // Users who have bought the app, or who have no Wi-Fi or cellular connection, move on
            // after 2000 ms.
            mainHandler.postDelayed({
                navigateToNextScreen()
            }, 2000)
        }


        // Connectivity is checked again here, separately from the consent block. When connected, a
        // ConnectionCheckTask is constructed inside a GlobalScope coroutine. That coroutine is not
        // tied to this activity, so onDestroy does not cancel it, and the try block covers only
        // the launch call.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            val isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ))
            if (isConnected) {
                try {
                    GlobalScope.launch {
                        ConnectionCheckTask(this@LauncherActivityWithIdentifier)
                    }
                } catch (e: Exception) {
                }
            }
        }


        // Taps are throttled to one per 700 ms and navigate only with internet and no purchase or
        // subscription. Purchased users always wait for the 2-second timer, and navigation is
        // posted to mainHandler rather than called directly.
        binding?.startBtn?.let { startBtn ->
            ViewUtils.onThrottledClick(startBtn, 700L) {
                if (this.ifHasInternet() && !AppPreferences.isAppPurchased && !AppPreferences.isAppSubscribed) {
                    mainHandler.post { navigateToNextScreen() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable and message on mainHandler, including the
        // navigation timer and the CountdownRunnable, so none of them runs after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
