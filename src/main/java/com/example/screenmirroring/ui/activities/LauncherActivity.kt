/*
 * Shows the splash screen, loads the app-wide ad and purchase settings, and sends the user on to
 * the premium screen or the home screen. onCreate checks that every required view exists and
 * builds the binding. It then runs setupAppState, which waits 200 ms on API 31 and runs at once on
 * other levels. setupAppState fills the AppPreferences and PurchaseManager singletons, starts
 * media loading in the view models, applies locale and night mode, posts two delayed LauncherTask
 * runnables and wires the start button. The back press and updateAdsInitState read the same
 * singletons to decide whether to show or load the interstitial held in AdsManager. The binding
 * must exist before setupAppState or the reveal branch of updateAdsInitState runs.
 */
package com.example.screenmirroring.ui.activities

import adloader.InterstitialAdLoader
import app.ads.errors.AdRequestBuilder
import app.ads.errors.AdRequestParams
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.InterstitialLoadCallback
import app.ads3.PurchaseListener
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import compat.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity
import com.example.screenmirroring.viewmodels.AppGameViewModel
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.example.screenmirroring.viewmodels.ImageViewModel
import com.example.screenmirroring.viewmodels.VideoViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import app.databinding.CastDialogBinding
import app.ui.handlers.AdsInitHandler
import handlers.BaseActivity
import app.ui.handlers.LauncherTask
import navigation.ActivityLauncher
import locales.LocaleTagParser
import purchase.PurchaseCallback
import splash.SplashAdListener
import state.AppState
import utils.ViewUtils
import appcompat.LocaleManager
import java.util.Locale

class LauncherActivity : BaseActivity(0) {

    companion object {
        /**
         * Asks the billing client for "subs" purchases and sends the result to a new
         * PurchaseCallback through PurchaseListener. If PurchaseManager has no billing client yet,
         * it only logs and returns, so nothing is queried and there is no retry.
         */
        fun queryPurchases() {
            val billingClient = PurchaseManager.billingClient
            val purchaseCallback = PurchaseCallback()
            if (billingClient == null) {
                Log.d(
                        "PurchaseMade",
                        "Billing Client null"
                )
                return
            } else {
                billingClient.queryPurchases(
                    "subs",
                    PurchaseListener(purchaseCallback, 0)
                )
            }
        }
    }
    /**
     * Stays null until onCreate finds every view. setupAppState and updateAdsInitState read it
     * with !!, so calling either one earlier throws.
     */
    var binding: CastDialogBinding? = null
    /**
     * Assigned only in setupAppState. Reading it or the editor before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SharedPreferences
    lateinit var sharedPrefsEditor: SharedPreferences.Editor
    /**
     * Set only when the application object is a ScreenStreamApp, and otherwise left null.
     */
    var screenStreamApp: ScreenStreamApp? = null
    /**
     * The four view models are scoped to this activity. Each is created lazily the first time
     * setupAppState touches it.
     */
    private val videoViewModel: VideoViewModel by viewModels()
    private val imageViewModel: ImageViewModel by viewModels()
    private val audioViewModel: AudioViewModel by viewModels()
    private val appGameViewModel: AppGameViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_launcher, null, false)
        // Every child view of the layout is required; the id of the first missing one is reported
        var missingId = R.id.guideline_2
        val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_2)
        if (guideline != null) {
            missingId = R.id.guideline_3
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_3) != null) {
                missingId = R.id.progressBar_2
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_2)
                if (progressBar != null) {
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
                                            // The layout root must be a ConstraintLayout, because
                                            // this cast throws ClassCastException for any other
                                            // root type.
                                            val root = view as ConstraintLayout
                                            binding = CastDialogBinding(
                                                root,
                                                guideline,
                                                progressBar,
                                                shimmerLayout,
                                                animationView,
                                                startBtn,
                                                labelText,
                                                infoText
                                            )
                                            setContentView(root)
                                            // On API level 31 exactly, setup is posted to the main
                                            // looper 200 ms later. On every other level it runs
                                            // inside onCreate before the back callback is
                                            // registered.
                                            if (Build.VERSION.SDK_INT == 31) {
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    setupAppState()
                                                }, 200)
                                            } else {
                                                setupAppState()
                                            }
                                            // The callback is bound to this activity's lifecycle
                                            // and enabled from the start, so it replaces the
                                            // default back behaviour. Every branch finishes the
                                            // activity, either at once or after the ad.
                                            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                                                override fun handleOnBackPressed() {
                                                    // Both the back-interstitial flag and the general
                                                    // interstitial flag must be on.
                                                    // AdsManager.backValues() runs before the cached ad
                                                    // is checked.
                                                    if (AppPreferences.isBackInterstitialOn && AppPreferences.isInterstitialOn) {
                                                        AdsManager.backValues()
                                                        // The ad shows only if one is cached and the user
                                                        // has neither a subscription nor a lifetime
                                                        // purchase. Otherwise the activity closes without an
                                                        // ad.
                                                        if (AdsManager.interstitialAd != null && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                                                            AdsManager.interstitialAd?.setFullScreenContentCallback(object :
                                                                FullScreenContentCallback() {
                                                                override fun onAdShowedFullScreenContent() {
                                                                    super.onAdShowedFullScreenContent()
                                                                    // A new interstitial starts loading as soon as this
                                                                    // one is on screen, so AdsManager has a fresh ad for
                                                                    // the next placement.
                                                                    AdsManager.loadInterstitialAd(this@LauncherActivity)
                                                                }

                                                                override fun onAdDismissedFullScreenContent() {
                                                                    super.onAdDismissedFullScreenContent()
                                                                    // The activity finishes only after the user
                                                                    // dismisses the ad, not when the ad opens.
                                                                    finish()
                                                                }

                                                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                                                    super.onAdFailedToShowFullScreenContent(p0)
                                                                    // The failed ad is dropped from AdsManager so it is
                                                                    // not shown again, and the activity closes as if no
                                                                    // ad existed.
                                                                    AdsManager.interstitialAd = null
                                                                    finish()
                                                                }
                                                            })
                                                            AdsManager.interstitialAd?.show(this@LauncherActivity)
                                                        } else {
                                                            finish()
                                                        }
                                                    } else {

                                                        finish()
                                                    }
                                                }
                                            })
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
        // Runs only when one of the lookups above returned null. missingId then holds the id of
        // the first failed check, so if progressBar_2 is absent the message names progressBar_2
        // even though the guidelines were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Starts Mobile Ads with AdsInitHandler. If any of the three interstitial flags is on and no
     * ad is cached, it may start a load and leaves the views unchanged. Otherwise it reveals the
     * start controls.
     */
    fun updateAdsInitState() {
        MobileAds.initialize(this, AdsInitHandler(this, 0))

        if ((AppPreferences.isBackInterstitialOn || AppPreferences.isInterstitialOn || AppPreferences.isSplashInterstitialOn)
            && AdsManager.interstitialAd == null
        ) {
            val splashAdListener = SplashAdListener(0, this)

            // A load starts only while launchCount is at most totalInterstitialAds (default 20),
            // interstitials are on, and nothing has been bought. For example, launchCount 21 with
            // a total of 20 only logs "Admob: return".
            if (ActivityLauncher.launchCount <= AppPreferences.totalInterstitialAds && AppPreferences.isInterstitialOn
                    .and(!PurchaseManager.hasSubscription)
                    .and(!PurchaseManager.hasLifetime)
            ) {
                if (AdsManager.interstitialAd == null) {
                    val adRequestBuilder = AdRequestBuilder()
                    // The load result goes to the SplashAdListener through
                    // InterstitialLoadCallback, and the method returns without touching the views.
                    InterstitialAdLoader.load(
                        this,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        AdRequestParams(adRequestBuilder),
                        InterstitialLoadCallback(splashAdListener)
                    )
                    return
                }
                Log.d("ConstantAdsLoadAds", "Admob already loaded")
            } else {
                Log.d("ConstantAdsLoadAds", "Admob: return")
            }
        } else {
            // Reached when no interstitial flag is on or an ad is already cached. The start
            // button, animation and shimmer become visible and the progress bar is hidden.
            val currentBinding = binding!!
            Log.d("INTERSTITIAL_SPLASH", "Admob: MobileAds.initialize ")
            currentBinding.startBtn.visibility = View.VISIBLE
            currentBinding.lottieView.visibility = View.VISIBLE
            currentBinding.shimmerLayout.visibility = View.VISIBLE
            currentBinding.progressBar.visibility = View.GONE

        }
    }

    fun setupAppState() {
        // The preferences and editor are assigned first, because the locale lookup and the
        // dark-mode writes below use them.
        sharedPrefs = getSharedPreferences("screen_mirroring_shared_prefs_db", MODE_PRIVATE)
        sharedPrefsEditor = sharedPrefs.edit()
        // The stored language defaults to "en". Locales are applied only when it differs from the
        // language of the first system locale: stored "fr" on an English system applies the parsed
        // "fr", while stored "en" on that system changes nothing.
        val langCode = sharedPrefs.getString("LANGUAGE", "en")
        Log.d("LANGUAGE_LOGS", "onCreate: $langCode")
        val systemLocale: Locale = resources.configuration.locales[0]
        val langs = langCode
        if (langCode != systemLocale.language) {
            LocaleManager.applyLocales(
                LocaleTagParser.parse(langs)
            )
        }
        val myObject = PurchaseManager.billingClient
        // Purchase state is refreshed from SubscriptionChecker before the ad flags and the start
        // button read it.
        PurchaseManager.hasSubscription = SubscriptionChecker.isSubscribed()
        PurchaseManager.hasLifetime = SubscriptionChecker.hasLifetime()

        // Each value comes from AppPreferences.prefs(). When prefs() returns null, the elvis
        // fallbacks give false for every flag, 3 clicks, 20 total ads and "80" percent. Any
        // exception, such as a key stored with another type, resets every value to those same
        // defaults, so a partial read never survives.
        try {
            AppPreferences.isBannerOn = AppPreferences.prefs()?.getBoolean("isBannerOn", false)?:false
            AppPreferences.isInterstitialOn = AppPreferences.prefs()?.getBoolean("isInterstitialOn", false)?:false
            AppPreferences.isNativeOn = AppPreferences.prefs()?.getBoolean("isNativeOn", false)?:false
            AppPreferences.isOpenOn = AppPreferences.prefs()?.getBoolean("isOpenOn", false)?:false
            AppPreferences.isSplashInterstitialOn = AppPreferences.prefs()?.getBoolean("isSplashInterstitialOn", false)?:false
            AppPreferences.isBackInterstitialOn = AppPreferences.prefs()?.getBoolean("isBackInterstitialOn", false)?:false
            AppPreferences.isProDialogOn = AppPreferences.prefs()?.getBoolean("isProDialogOn", false)?:false
            AppPreferences.numberOfInterstitialClicks = AppPreferences.prefs()?.getInt("numberOfInterstitialClicksConst", 3)?:3
            AppPreferences.totalInterstitialAds = AppPreferences.prefs()?.getInt(
                "numberOfTotalInterstitialAdConst", 20)?:20
            AppPreferences.premiumDiscountPercent =
                AppPreferences.prefs()?.getString(
                    "premiumDiscountPercentKey",
                    "80"
                )?:"80"

        } catch (e: Exception) {
            AppPreferences.isBannerOn =
                false
            AppPreferences.isInterstitialOn  =
                false
            AppPreferences.isNativeOn =
                false
            AppPreferences.isOpenOn =
                false
            AppPreferences.isSplashInterstitialOn  =
                false
            AppPreferences.isBackInterstitialOn = false
            AppPreferences.isProDialogOn = false
            AppPreferences.numberOfInterstitialClicks =
                3
            AppPreferences.totalInterstitialAds = 20
            AppPreferences.premiumDiscountPercent = "80"

        }
        // Each media list loads only when its access check passes. Games and apps load every time.
        if (ViewUtils.hasVideoAccess(this)) {
            videoViewModel.loadVideos()
        }
        if (ViewUtils.hasImageAccess(this)) {
            imageViewModel.loadImages()
        }
        if (ViewUtils.hasAudioAccess(this)) {
            audioViewModel.loadAudios()
        }
        appGameViewModel.loadGames()
        appGameViewModel.loadApps()

        if (window != null) {
            window.statusBarColor = ColorResolver.resolve(this, R.color.white)
        }
        if (window != null) {
            window.navigationBarColor = ColorResolver.resolve(this, R.color.postHeading_TextColor)
        }
        val decorView = window?.decorView
        decorView?.systemUiVisibility = 0
        // This masks uiMode down to its night bits. In night mode, "dark_mode_on" is stored as
        // true, castDialogPending is set and app night mode is forced on. Otherwise all three are
        // set the opposite way.
        val isTablet = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (isTablet == Configuration.UI_MODE_NIGHT_YES) {
            // apply() queues the write to disk asynchronously and returns without waiting.
            sharedPrefsEditor.putBoolean("dark_mode_on", true).apply()
            AppState.castDialogPending = true
            LocaleManager.applyNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            sharedPrefsEditor.putBoolean("dark_mode_on", false).apply()
            AppState.castDialogPending = false
            LocaleManager.applyNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        val application = application
        if (application is ScreenStreamApp) {
            screenStreamApp = application
        }
        // Two LauncherTask runnables go on the main looper: selector 1 after 1200 ms and selector
        // 2 after 3000 ms, both counted from the end of setup.
        Handler(Looper.getMainLooper()).postDelayed(LauncherTask(this, 1), 1200)

        Log.d(
            "BACK_AD_LOG",
            "back add: " + AppPreferences.isBackInterstitialOn
        )
        try {
            Handler(Looper.getMainLooper()).postDelayed(LauncherTask(this, 2), 3000)
        } catch (_: Exception) {
        }
        // Taps are throttled to one per 2000 ms. With the pro dialog on and no purchase, the
        // premium screen opens only if ifHasInternet() is true, so offline taps do nothing.
        // Otherwise the home screen opens. Both paths finish this activity.
        ViewUtils.onThrottledClick(binding!!.startBtn, 2000L) {
        if ((AppPreferences.isProDialogOn)&&!(PurchaseManager.hasSubscription ||PurchaseManager.hasLifetime)){
                if (this.ifHasInternet()) {
                    this.startActivity(Intent(this, PremiumScreen4Activity::class.java))
                    finish()
                }
            } else {
                this.startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

}
