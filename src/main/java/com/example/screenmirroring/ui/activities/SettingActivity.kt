/*
 * Builds the settings screen. onThemeApplied wires each row to a SettingClickListener or
 * SettingToggleListener keyed by an index, syncs the theme switch with the "dark_mode_on"
 * preference, and registers an image-pick result callback. It then either loads an anchored banner
 * ad or hides the ad area. applyDarkMode is the write side of that preference: it switches night
 * mode, stores the flag and copies it into CastUtils.castDialogPending, which PremiumActivity
 * reads for its colours. onResume re-queries subscription state into PurchaseManager, hides the ad
 * and premium UI to match, and mirrors the icons when the language is "ar".
 */
package com.example.screenmirroring.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import ads.AdSizes
import app.ads.errors.BannerAdView
import app.ui.handlers.InjectedActivity
import base.LazyInitializers
import app.ui.handlers.SettingBindingInflater
import app.ui.handlers.SettingClickListener
import base.SettingResultCallback
import app.ui.handlers.SettingToggleListener
import app.nordelio.CastUtils
import contracts.PickImageContract
import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.databinding.ActivitySettingBinding
import app.dialog2.RatingDialogFragment
import lazyinit.LazyFactory
import nightmode.NightModeDelegate
import app.discovery.LiveDataObserver
import compat.ColorResolver as TintUtils
import utils.fireBaseLog
import utils.hide
import utils.logEvent
import utils.onClick
import utils.onDebouncedClick
import utils.setInvisible

class SettingActivity : InjectedActivity<ActivitySettingBinding>(9, SettingBindingInflater.INSTANCE) {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyDarkMode(activity: SettingActivity, enabled: Boolean) {
            if (enabled) {
                activity.logEvent("setting_switch_darkmodeon")
                activity.fireBaseLog("setting_switch_darkmodeon", "darkModeOnBtn", "SettingActivity")
                activity.requireBinding().themeSwitch.thumbTintList = TintUtils.colorStateListOf(activity, com.example.screenmirroring.R.color.primary)
                activity.requireBinding().themeSwitch.trackTintList = TintUtils.colorStateListOf(activity, com.example.screenmirroring.R.color.primaryContainer)
                NightModeDelegate.setNightMode(2)
                // The stored flag is what onThemeApplied reads back to set the switch state and
                // tints.
                activity.sharedPrefsEditor.putBoolean("dark_mode_on", true).apply()
                // Keeps the shared flag equal to the dark-mode choice; PremiumActivity uses it to
                // choose between night and day colours.
                CastUtils.castDialogPending = true
            } else {
                activity.logEvent("setting_switch_darkmodeoff")
                activity.fireBaseLog("setting_switch_darkmodeoff", "darkModeOffBtn", "SettingActivity")
                NightModeDelegate.setNightMode(1)
                activity.sharedPrefsEditor.putBoolean("dark_mode_on", false).apply()
                CastUtils.castDialogPending = false
            }
        }
    }

    @JvmField
    var adHelper: RatingDialogFragment? = null

    @JvmField
    val lazyDependency = LazyFactory.create(LazyInitializers.SETTINGS)

    /** The rating sheet the rate-us row opens; the feedback action closes it. */
    lateinit var ratingBottomSheet: RatingDialogFragment

    /** The pro dialog, as the click handler reads it: the lazily made [lazyDependency]. */
    val confirmDialog get() = lazyDependency.value

    /** The back row and the back press share [onContentReady]. */
    fun onBackClick() = onContentReady()

    /**
     * Logs the back event to both analytics calls, then finishes the activity.
     */
    override fun onContentReady() {
        logEvent("setting_btn_back")
        fireBaseLog("setting_btn_back", "backBtn", "SettingActivity")

        if (sharedPrefs.getString("LANGUAGE", "en") == "ar") {
            finish()
        } else {
            finish()
        }
    }

    override fun onThemeApplied() {
        with(requireBinding()) {
            // Each row is debounced over 700 ms and gets a SettingClickListener with a distinct
            // index: 0 to 11 across the rows here, 2 for the back button and 12 for the
            // premium-status observer below.
            premiumBtn.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 3))
            privacyPolicySettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 4))
            termsAndConditionsSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 5))
            proSupportSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 6))
            rateUsSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 7))
            feedBackSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 8))
            shareAppSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 9))
            moreAppsSettingLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 10))
            settingsAppFaqLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 11))
            settingsLanguagesLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 0))
            settingsHowToLayout.onDebouncedClick(700L, SettingClickListener(this@SettingActivity, 1))

            // The switch uses a longer 1000 ms debounce; both toggle listeners receive the binding
            // as well as the activity.
            themeSwitch.onDebouncedClick(1000L, SettingToggleListener(this, this@SettingActivity, 0))
            darkModeSettingLayout.onDebouncedClick(700L, SettingToggleListener(this, this@SettingActivity, 1))

            backButton.onClick(SettingClickListener(this@SettingActivity, 2))
        }

        // Defaults to false when the flag was never written, so a first launch shows the switch
        // off with the disabled tints.
        val isDarkMode = sharedPrefs.getBoolean("dark_mode_on", false)
        requireBinding().themeSwitch.isChecked = isDarkMode

        if (sharedPrefs.getBoolean("dark_mode_on", false)) {
            requireBinding().themeSwitch.thumbTintList = TintUtils.colorStateListOf(this, com.example.screenmirroring.R.color.primary)
            requireBinding().themeSwitch.trackTintList = TintUtils.colorStateListOf(this, com.example.screenmirroring.R.color.primaryContainer)
        } else {
            requireBinding().themeSwitch.thumbTintList = TintUtils.colorStateListOf(this, com.example.screenmirroring.R.color.disabledButton)
            requireBinding().themeSwitch.trackTintList = TintUtils.colorStateListOf(this, com.example.screenmirroring.R.color.disabledButtonTrack)
        }

        requireBinding().txtTranparencyTitle.text = getString(com.example.screenmirroring.R.string.str_notification)

        // The picked result is delivered to SettingResultCallback, created with 0 and this
        // activity.
        registerForActivityResult(PickImageContract(), SettingResultCallback(0, this))

        // The banner is built only when ads are enabled and the user has neither a subscription
        // nor a lifetime purchase.
        if (AppPreferences.adsEnabled && PurchaseManager.hasSubscription == false && PurchaseManager.hasLifetime == false) {
            val container = requireBinding().adView.adContainerView as FrameLayout
            val newAdView = BannerAdView(this)
            container.addView(newAdView)

            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels
            // The width is converted to dp: 1080 px at density 2.75 gives 392.7, and toInt
            // truncates it to 392 before the anchored size is requested.
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSizes.currentOrientationAnchoredSize(this@SettingActivity, adWidth)
            newAdView.setAdSize(adSize)

            newAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            BannerAdLoader.showBannerAd(requireBinding().view, container, null, newAdView)
        } else {
            (requireBinding().adView.adContainerView as FrameLayout).visibility = View.GONE
            requireBinding().adProgressBar.visibility = View.GONE
            requireBinding().constraintlayout15.visibility = View.GONE
            requireBinding().view.setInvisible()
        }

        // Hide the ad area when there is no Wi-Fi, cellular or ethernet connection
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network. Because && binds
        // tighter than ||, the area is hidden when capabilities are null or when none of Wi-Fi,
        // cellular or ethernet is present.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            requireBinding().adProgressBar.visibility = View.GONE
            requireBinding().constraintlayout15.visibility = View.GONE
            requireBinding().view.setInvisible()
        }
        try {
            // Any exception from registering the observer is caught and ignored.
            PurchaseManager.premiumStatus.observe(this, LiveDataObserver(16, SettingClickListener(this, 12)))
        } catch (e: Exception) { }
    }

    override fun onResume() {
        super.onResume()

        // Re-queried on every resume, so a purchase made on another screen shows up when the user
        // returns here.
        PurchaseManager.hasSubscription = SubscriptionChecker.checkSubscription()
        PurchaseManager.hasLifetime = SubscriptionChecker.checkLifetime()

        // Either condition alone hides the ad area, regardless of what onThemeApplied showed.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            requireBinding().constraintlayout15.hide()
        }
        if (AppPreferences.adsEnabled == false) {
            requireBinding().constraintlayout15.hide()
        }

        // Lifetime hides the premium button entirely; a subscription only relabels it as
        // manage-subscription; with neither, the layout's text stays.
        if (PurchaseManager.hasLifetime) {
            requireBinding().premiumBtn.hide()
        } else if (PurchaseManager.hasSubscription) {
            requireBinding().txtUpgradePremium.text = getString(com.example.screenmirroring.R.string.str_manage_subscription)
            requireBinding().txtPremium.text = getString(com.example.screenmirroring.R.string.str_manage_premium_subscription)
        }

        requireBinding().txtVersion.text = "App Version: 6.2"

        // For "ar", these icons are mirrored horizontally with scaleX -1; no branch sets them back
        // to 1.
        if (sharedPrefs.getString("LANGUAGE", "en") == "ar") {
            val binding = requireBinding()
            binding.ivShare.scaleX = -1f
            binding.ivPrivacy.scaleX = -1f
            binding.ivFeedback.scaleX = -1f
            binding.ivAppIcon.scaleX = -1f
            binding.ivLogo.scaleX = -1f
            binding.ivNotification.scaleX = -1f
            binding.ivRating.scaleX = -1f
            binding.ivProfile.scaleX = -1f
            binding.ivMoreApps.scaleX = -1f
            binding.ivContinue.scaleX = -1f
        }
    }
}
