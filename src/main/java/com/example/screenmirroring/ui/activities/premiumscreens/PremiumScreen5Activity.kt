/*
 * Shows a premium purchase screen with three plans and leaves it on its own after a timed
 * animation sequence. onCreate hides the animated views and checks ad consent, loading an
 * interstitial through loadAdmobAd when allowed. It then runs initSettings, which reads ad flags
 * into AppPreferences, applies locale and theme, plays the slide-ins and schedules onCloseClicked
 * after 6 seconds. onThemeApplied reads the launch extras, fills the prices and wires the buttons.
 * selectedPlan is shared between the plan cards and onContinueClicked, and cameFromSplash and
 * cameFromOnBoarding pick where onCloseClicked goes.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.DelayedIntentRunnable
import app.ads3.InterstitialLoadCallback
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import app.ui.listeners.AnimatorActionListener
import app.ui.handlers.InjectedActivity
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.databinding.FifthProScreenBinding
import app.dialog2.LoadingDialog
import app.lifecycle.LiveDataFunctionWrapper
import app.premium.PremiumScreen5ClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.ActivityLauncher
import app.nordelio.CastUtils
import utils.ViewUtils
import kotlin.coroutines.resume

/**
 * The view binding is created by the FifthProScreenBinding::inflate reference passed to the base
 * class, and the screen reaches it through binding.
 */
class PremiumScreen5Activity : InjectedActivity<FifthProScreenBinding>(22, FifthProScreenBinding::inflate) {

    /**
     * Both are read from the launch intent in onThemeApplied and default to false when the extra
     * is missing; onCloseClicked branches on them.
     */
    var cameFromSplash: Boolean = false
    var cameFromOnBoarding: Boolean = false
    /**
     * The price strings stay null until onThemeApplied fills them, using fixed fallback text when
     * a product or offer is missing.
     */
    var yearlyPrice: String? = null
    var weeklyPrice: String? = null
    var lifetimePrice: String? = null
    /**
     * Holds "yearly", "weekly" or "lifeTime", matched case-sensitively; onContinueClicked treats
     * any other value, null included, as yearly.
     */
    var selectedPlan: String? = null
    /**
     * Set in onCreate only when the application object is a ScreenStreamApp; otherwise it stays
     * null.
     */
    var screenStreamApp: ScreenStreamApp? = null

    companion object {
        /** The screen name the premium callbacks tag their events with. */
        const val SCREEN_ID = "PremiumScreen5Activity"

        /**
         * Suspends the caller while an interstitial loads. The continuation is resumed only from
         * the lambda given to InterstitialLoadCallback, and the isActive check stops a late or
         * repeated call from resuming it twice.
         */
        suspend fun loadAdmobAd(activity: PremiumScreen5Activity) = suspendCancellableCoroutine<Unit> { cont ->
            if (AdsManager.interstitialAd != null) return@suspendCancellableCoroutine
            val callback = InterstitialLoadCallback {
                if (cont.isActive) cont.resume(Unit)
            }

            // No load happens once the shown count exceeds the cap, or when interstitials are off
            // or the user is subscribed or has purchased. The test is strictly greater, so with a
            // cap of 20 a count of 20 still loads and 21 does not.
            if (ActivityLauncher.shownInterstitialCount > AppPreferences.totalInterstitialAds || !AppPreferences.isInterstitialOn || PurchaseManager.isSubscribed || PurchaseManager.isPurchased) {
                Log.d("ConstantAdsLoadAds", "Admob: return")
                return@suspendCancellableCoroutine
            }

            if (AdsManager.interstitialAd == null) {
                val adRequest = AdRequest.Builder()

                val params = adRequest.build()
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", params, callback)
            } else {
                Log.d("ConstantAdsLoadAds", "Admob already loaded")
            }
        }
    }

    /**
     * Decides where the screen goes on close, from the back button or the 6-second timer. Not from
     * splash: from onboarding it opens Home. If launched from home it returns RESULT_OK to the
     * caller. Otherwise it goes to Home through navigateWithInterstitial. From splash: if
     * onboarding was never shown, it opens the language screen, possibly after an interstitial.
     * Otherwise it goes to Home through navigateWithInterstitial.
     */
    fun onCloseClicked() {
        ViewUtils.logEvent(this, "premium_5_close")
        ViewUtils.logScreenEvent(this, "premium_5_close", "pro_5_close", "PremiumScreen5Activity")

        val nextIntent: Intent
        if (!cameFromSplash) {
            if (cameFromOnBoarding) {
                CastUtils.navigatedFromPremium = true
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
                return
            }
            // The result repeats the wasLaunchedFromHome extra, which is always true here because
            // the branch is only entered when it is.
            if (intent.getBooleanExtra("wasLaunchedFromHome", false)) {
                Intent().also {
                    it.putExtra("wasLaunchedFromHome", intent.getBooleanExtra("wasLaunchedFromHome", false))
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
                return
            }
            nextIntent = Intent(this, HomeActivity::class.java)
        } else {
            // A missing key counts as false, so a first run from splash always goes to the
            // language screen with cameFromSplash set.
            if (!sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                Log.d("ONBOARDING_LOG", "onCloseClicked: firstTimeOnBoardingShown ${sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)}")
                CastUtils.navigatedFromPremium = true
                val languageIntent = Intent(this, LanguageActivity::class.java)
                languageIntent.putExtra("cameFromSplash", true)
                val interstitialAd = AdsManager.interstitialAd
                // The click counter is reset to the configured value (default 3) before any ad
                // decision.
                ActivityLauncher.clicksUntilInterstitial = AppPreferences.interstitialClicks
                // A splash interstitial is considered only when its flag is on and the user has
                // neither a subscription nor a purchase.
                if (AppPreferences.isSplashInterstitialOn && !PurchaseManager.isSubscribed && !PurchaseManager.isPurchased) {
                    if (interstitialAd != null) {
                        Log.d("ShowInterstitial", "navigateToNextFragmentWithAdmob: ")
                        val loadingDialog = LoadingDialog(this, 0)
                        ActivityLauncher.loadingDialog = loadingDialog
                        loadingDialog.show()
                        // Show the interstitial and open the language screen after a short delay
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedIntentRunnable(interstitialAd, this, languageIntent, 1),
                            1000L
                        )
                        // Returning here skips the startActivity and finish below, so the posted
                        // DelayedIntentRunnable takes over opening the language screen after 1000
                        // ms.
                        return
                    }
                    // With no ad ready, a load is only requested, and the language screen opens at
                    // once without waiting for it.
                    ActivityLauncher.clicksUntilInterstitial = AppPreferences.interstitialClicks
                    Log.d("ShowInterstitial", "navigate: ")
                    AdsManager.loadInterstitialAd(this)
                }
                startActivity(languageIntent)
                finish()
                return
            }
            CastUtils.navigatedFromPremium = true
            nextIntent = Intent(this, HomeActivity::class.java)
        }
        // Both remaining paths pass whatever interstitial AdsManager holds at this moment, which
        // may be null.
        ActivityLauncher.navigateWithInterstitial(this, nextIntent, AdsManager.interstitialAd)
    }

    /**
     * Runs from onCreate, either directly or after a delay. It reassigns sharedPrefs and its
     * editor each time it runs.
     */
    fun initSettings() {
        sharedPrefs = getSharedPreferences("screen_mirroring_shared_prefs_db", MODE_PRIVATE)
        sharedPrefsEditor = sharedPrefs.edit()

        val language = sharedPrefs.getString("LANGUAGE", "en")
        Log.d("LANGUAGE_LOGS", "onCreate: $language")

        val currentLocale = resources.configuration.locales.get(0)
        // The stored language defaults to "en". Locales are changed only when it differs from the
        // first configured locale, because setApplicationLocales can recreate the activity.
        if (language != currentLocale.language) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }

        // Purchase state is refreshed here so the ad checks in this class and in loadAdmobAd see
        // current values.
        PurchaseManager.isSubscribed = SubscriptionChecker.isSubscribed()
        PurchaseManager.isPurchased = SubscriptionChecker.isPurchased()

        // Each flag falls back to false when prefs() is null or the key is missing, and the counts
        // fall back to 3 clicks and 20 ads. If any read throws, for example a key stored with
        // another type, the catch resets all nine values to those same defaults.
        try {
            AppPreferences.isBannerOn = AppPreferences.prefs()?.getBoolean("isBannerOn", false) ?: false
            AppPreferences.isInterstitialOn = AppPreferences.prefs()?.getBoolean("isInterstitialOn", false) ?: false
            AppPreferences.isNativeOn = AppPreferences.prefs()?.getBoolean("isNativeOn", false) ?: false
            AppPreferences.isOpenOn = AppPreferences.prefs()?.getBoolean("isOpenOn", false) ?: false
            AppPreferences.isSplashInterstitialOn = AppPreferences.prefs()?.getBoolean("isSplashInterstitialOn", false) ?: false
            AppPreferences.isBackInterstitialOn = AppPreferences.prefs()?.getBoolean("isBackInterstitialOn", false) ?: false
            AppPreferences.isProDialogOn = AppPreferences.prefs()?.getBoolean("isProDialogOn", false) ?: false

            AppPreferences.interstitialClicks = AppPreferences.prefs()?.getInt("numberOfInterstitialClicksConst", 3) ?: 3
            AppPreferences.totalInterstitialAds = AppPreferences.prefs()?.getInt("numberOfTotalInterstitialAdConst", 20) ?: 20

            AppPreferences.prefs()?.getString("premiumDiscountPercentKey", "80") ?: "80"

        } catch (e: Exception) {
            AppPreferences.isBannerOn = false
            AppPreferences.isInterstitialOn = false
            AppPreferences.isNativeOn = false
            AppPreferences.isOpenOn = false
            AppPreferences.isSplashInterstitialOn = false
            AppPreferences.isBackInterstitialOn = false
            AppPreferences.isProDialogOn = false
            AppPreferences.interstitialClicks = 3
            AppPreferences.totalInterstitialAds = 20
        }

        // Status bar appearance
        window?.decorView?.systemUiVisibility = 0

        // Theming
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The mode is taken from the system uiMode and saved to "dark_mode_on" and
        // CastUtils.isDarkMode, which onThemeApplied reads for bar colors. setDefaultNightMode
        // then pins the app to that mode.
        val isDarkTheme = (nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
        if (isDarkTheme) {
            sharedPrefsEditor.putBoolean("dark_mode_on", true).apply()
            CastUtils.isDarkMode = true
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            sharedPrefsEditor.putBoolean("dark_mode_on", false).apply()
            CastUtils.isDarkMode = false
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Yearly plan is selected by default
        selectedPlan = "yearly"
        // The yearly card's stroke is set only here; the card click listeners change selectedPlan
        // and nothing else.
        binding.yearlyPlanCard.setStrokeWidth(2)
        binding.yearlyPlanCard.setStrokeColor(ContextCompat.getColor(this, R.color.color_000000))

        // Slide-in animations
        val allViews = listOf<View>(
            binding.appCompatImageView16,
            binding.label,
            binding.premiumInstructionText1,
            binding.premiumInstructionText2,
            binding.premiumInstructionText3,
            binding.premiumInstructionText31
        )
        val buttonViews = listOf<View>(binding.btnsLayout)

        val clickedViewAnimators = createSlideAnimators(allViews, "translationX")
        val animationSet = AnimatorSet().apply {
            // The button layout slides up first, then the six views slide in from the right one
            // after another. That is seven 800 ms animators, 5600 ms in all.
            playSequentially(
                createSlideAnimators(buttonViews, "translationY") + clickedViewAnimators
            )
        }
        animationSet.start()

        // 6000 ms is just past the 5600 ms sequence, so onCloseClicked runs on its own soon after
        // the last view arrives, even if the user does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ initSettingsDelayed() }, 6000)
    }

    private fun initSettingsDelayed() {

        onCloseClicked()
    }

    /**
     * Builds one animator per view, in list order, moving the named property from a 1000-pixel
     * offset back to 0 over 800 ms.
     */
    private fun createSlideAnimators(views: List<View>, propertyName: String): ArrayList<ObjectAnimator> {
        return views.map { view ->
            ObjectAnimator.ofFloat(view, propertyName, 1000f, 0f).apply {
                duration = 800
                addListener(AnimatorActionListener(4, view))
            }
        } as ArrayList<ObjectAnimator>
    }

    override fun onContentReady() {
    }

    override fun onThemeApplied() {
        // Analytics
        ViewUtils.logEvent(this, "premium_2_open")
        ViewUtils.logScreenEvent(this, "premium_2_open", "pro_2_open", "PremiumScreen2Activity")

        // Status bar appearance
        window?.decorView?.systemUiVisibility = 0

        CastUtils.isPremiumScreenShowing = true

        // Missing extras leave both flags false, which sends onCloseClicked down its non-splash,
        // non-onboarding path.
        intent?.let {
            cameFromSplash = it.getBooleanExtra("cameFromSplash", false)
            cameFromOnBoarding = it.getBooleanExtra("cameFromOnBoarding", false)
        }

        // In light mode the navigation bar is also set to white with light icons; dark mode
        // changes only the status bar color.
        if (CastUtils.isDarkMode) {
            window?.statusBarColor = ContextCompat.getColor(this, R.color.savvyDarkModeBg)
            window?.decorView?.systemUiVisibility = 0
        } else {
            window?.statusBarColor = ContextCompat.getColor(this, R.color.savvyLightModeBg)
            window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Selected plan description text
        try {
            // The fallback price strings are shown whenever a product or its offer is missing.
            // get(0) throws on an empty offer list. The catch then leaves yearlyPrice as it was,
            // lifetimePrice null and the benefits text unset.
            yearlyPrice = PurchaseManager.yearlyProduct?.subscriptionOffers
                ?.get(0)?.pricingPhases?.phases?.firstOrNull()?.formattedPrice ?: "$ 32.47"
            // Unlike the yearly lookup, firstOrNull turns an empty offer list into the "$ 5.99"
            // fallback instead of an exception.
            weeklyPrice = PurchaseManager.weeklyProduct?.subscriptionOffers
                ?.firstOrNull()?.pricingPhases?.phases?.firstOrNull()?.formattedPrice ?: "$ 5.99"
            // The lifetime product is a one-time purchase: its price is the one-time offer's.
            lifetimePrice = PurchaseManager.lifetimeProduct?.oneTimeOffer()?.formattedPrice ?: "$ 31.03"

            // If the yearly lookup above throws, this line is skipped, leaving the benefits text
            // unset.
            val benefitsDescriptionText = getString(R.string.benefits_description, lifetimePrice)
            binding.benefitsText.text = benefitsDescriptionText
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If any text assignment or format call fails, the screen finishes and shows the
        // in-app-not-active toast.
        try {
            binding.weeklyPriceText.text = weeklyPrice
            getString(R.string.life_time_plan_price_text, lifetimePrice)
            binding.lifetimePriceText.text = lifetimePrice
            binding.yearlyPriceText.text = yearlyPrice
            // The format arguments are passed in the order lifetime, weekly, yearly.
            binding.plansPricingText.text = getString(R.string.plans_pricing_text, lifetimePrice, weeklyPrice, yearlyPrice)
        } catch (e: Exception) {
            finish()
            ViewUtils.showToast(
                this,
                getString(R.string.in_app_not_active_text)
            )
        }

        // UI elements
        ViewUtils.setOnSafeClickListener(binding.backBtn) { onCloseClicked() }
        // These strings must match the comparisons in onContinueClicked exactly; "lifeTime" has a
        // capital T.
        binding.weeklyPlanCard.setOnClickListener { selectedPlan = "weekly" }
        binding.lifetimePlanCard.setOnClickListener { selectedPlan = "lifeTime" }
        binding.yearlyPlanCard.setOnClickListener { selectedPlan = "yearly" }
        ViewUtils.setOnSafeClickListener(binding.continueBtn) { onContinueClicked() }
        ViewUtils.setOnSafeClickListener(binding.termsAndConditionTv, PremiumScreen5ClickHandler(this, 2))
        ViewUtils.setOnSafeClickListener(binding.privacyPolicyTv, PremiumScreen5ClickHandler(this, 3))
        try {
            // purchaseStatus is observed with this activity as the lifecycle owner, so LiveData
            // stops delivering updates once it is destroyed. Any exception from registering is
            // ignored.
            PurchaseManager.purchaseStatus.observe(this, LiveDataFunctionWrapper(PremiumScreen5ClickHandler(this, 4)))
        } catch (e: Exception) {
        }
        CastUtils.animateButton(binding.continueBtn)
    }

    /**
     * Logs the chosen plan, then starts the purchase for the matching product. A product that is
     * still null is passed as is, and any exception from launchPurchase is swallowed.
     */
    private fun onContinueClicked() {
        if (selectedPlan == "lifeTime") {
            ViewUtils.logEvent(this, "premium_5_buy_one_time")
            ViewUtils.logScreenEvent(this, "premium_5_buy_one_time", "pro_5_buy_one_time", "PremiumScreen2Activity")
        } else if (selectedPlan == "weekly") {
            ViewUtils.logEvent(this, "premium_5_buy_weekly")
            ViewUtils.logScreenEvent(this, "premium_5_buy_weekly", "pro_5_buy_weekly", "PremiumScreen2Activity")
        } else {
            ViewUtils.logEvent(this, "premium_5_buy_year")
            ViewUtils.logScreenEvent(this, "premium_5_buy_year", "pro_5_buy_year", "PremiumScreen2Activity")
        }
        // launchPurchase is called from a coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (selectedPlan == "lifeTime") {
                    PurchaseManager.launchPurchase(PurchaseManager.lifetimeProduct, null)
                } else if (selectedPlan == "weekly") {
                    PurchaseManager.launchPurchase(PurchaseManager.weeklyProduct, null)
                } else {
                    PurchaseManager.launchPurchase(PurchaseManager.yearlyProduct, null)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The seven animated views are hidden before consent or ad work starts, so they do not show in
     * their final places before sliding in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the animated views until their slide-in animations start
        ViewUtils.hideView(binding.appCompatImageView16)
        ViewUtils.hideView(binding.label)
        ViewUtils.hideView(binding.premiumInstructionText1)
        ViewUtils.hideView(binding.premiumInstructionText2)
        ViewUtils.hideView(binding.premiumInstructionText3)
        ViewUtils.hideView(binding.premiumInstructionText31)
        ViewUtils.hideView(binding.btnsLayout)
        application.let {
            if (it is ScreenStreamApp) {
                screenStreamApp = it
            }
        }

        val requestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // If consent already allows ads, loading starts at once. Otherwise consent info is
        // refreshed and the form shown if required, and an ad loads only if consent then allows
        // it. The error callback is empty, so a failed update loads nothing.
        if (consentInformation.canRequestAds()) {
            Log.d("UMP_TAG", "canRequestAds: ${consentInformation.canRequestAds()}")
            GlobalScope.launch(Dispatchers.Main) {
                loadAdmobAd(this@PremiumScreen5Activity)
            }
        } else {
            consentInformation.requestConsentInfoUpdate(
                this,
                requestParameters,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                        if (consentInformation.canRequestAds()) {
                            GlobalScope.launch(Dispatchers.Main) {
                                loadAdmobAd(this@PremiumScreen5Activity)
                            }
                        }
                    }
                },
                { }
            )
        }
        // On API 31 (Android 12) alone, initSettings is deferred by 200 ms; every other version
        // runs it immediately.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            Handler(Looper.getMainLooper()).postDelayed({ initSettings() }, 200)
        } else {
            initSettings()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that onThemeApplied set, so it is true only while this screen exists.
        CastUtils.isPremiumScreenShowing = false
    }
}
