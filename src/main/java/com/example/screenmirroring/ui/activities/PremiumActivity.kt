/*
 * Shows the paid-plan screen. onThemeApplied reads the launch flags from the intent and picks the
 * day or night background and bar colours from CastUtils.castDialogPending. It then preselects the
 * monthly plan and fills the three price labels from PurchaseManager's product details, using
 * fixed fallback text when details are missing. Clicks go to PremiumClickListener and
 * PremiumActionHandler instances that get this activity and an integer index, and premium status
 * is observed through a LiveDataObserver. Back navigation in handleBackPress depends on the launch
 * flags stored here.
 */
package com.example.screenmirroring.ui.activities

import android.content.Intent
import app.ui.handlers.InjectedActivity
import base.LazyInitializers
import app.ui.handlers.PremiumActionHandler
import app.ui.handlers.PremiumBindingInflater
import app.ui.handlers.PremiumClickListener
import app.nordelio.CastUtils
import colors.resolveColorAtTheme
import app.ads3.PurchaseManager
import databinding.ActivityPremiumBinding as PremiumBinding
import com.example.screenmirroring.R
import lazyinit.LazyFactory
import app.util.ListUtils
import app.discovery.LiveDataObserver
import utils.hide
import utils.logEvent
import utils.onDebouncedClick
import utils.show
import utils.showToast

class PremiumActivity : InjectedActivity<PremiumBinding>(8, PremiumBindingInflater) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until onThemeApplied fills it with a formatted price or the fallback text; stays null
     * if an earlier step in that try block throws.
     */
    @JvmField
    var yearlyPrice: String? = null

    /**
     * Within this class only selectMonthlyPlan writes it, always with "monthly".
     */
    @JvmField
    var selectedPlan: String? = null

    /**
     * Read from the "cameFromSplash" extra; together with cameFromOnBoarding it makes
     * handleBackPress open HomeActivity instead of just finishing.
     */
    @JvmField
    var cameFromSplash: Boolean = false

    @JvmField
    var cameFromOnBoarding: Boolean = false

    @JvmField
    var weeklyPrice: String? = null

    @JvmField
    var monthlyPrice: String? = null

    @JvmField
    val lazyDependency = LazyFactory.create(LazyInitializers.PREMIUM)

    override fun onContentReady() {
    }

    override fun onThemeApplied() {

        // Writing 0 clears any system UI visibility flags left on the decor view.
        window?.decorView?.systemUiVisibility = 0
        if (intent != null) {
            cameFromSplash = intent.getBooleanExtra("cameFromSplash", false)
            cameFromOnBoarding = intent.getBooleanExtra("cameFromOnBoarding", false)
        }
        // SettingActivity.applyDarkMode sets this flag to true together with dark mode, so true
        // here selects the night background and the surfaceContainer navigation bar.
        if (CastUtils.castDialogPending) {
            requireBinding().roundedBgNight.show()
            requireBinding().roundedBgDay.hide()

            window?.statusBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surface)
            window?.navigationBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surfaceContainer)
        } else {
            requireBinding().roundedBgNight.hide()
            requireBinding().roundedBgDay.show()

            window?.statusBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surface)
            window?.navigationBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surfaceContainerDark)
        }

        logEvent("premium_pro1_opened")
        // Runs before the prices load, so monthly is the selected plan and its trial label is
        // shown even if loading fails.
        selectMonthlyPlan()
        try {

            // The elvis operator covers any null link in the chain, but get(0) on an empty list
            // throws instead, and the catch below then leaves this price and the later ones unset.
            weeklyPrice =
                PurchaseManager
                    .weeklyDetails
                    ?.subscriptionOffers
                    ?.get(0)
                    ?.pricingInfo
                    ?.pricingPhases
                    ?.get(0)
                    ?.formattedPrice ?: "$ 2.95"

            // This chain picks elements through ListUtils.elementOrNull instead of calling get(0)
            // directly.
            monthlyPrice =
                PurchaseManager
                    .monthlyDetails
                    ?.subscriptionOffers
                    ?.let { ListUtils.elementOrNull(it) }
                    ?.pricingInfo
                    ?.pricingPhases
                    ?.let { ListUtils.elementOrNull(it) }
                    ?.formattedPrice ?: "$ 7.92"

            yearlyPrice =
                PurchaseManager
                    .yearlyDetails
                    ?.subscriptionOffers
                    ?.get(0)
                    ?.pricingInfo
                    ?.pricingPhases
                    ?.get(0)
                    ?.formattedPrice ?: "$ 14.93"
        } catch (it: Exception) {
            it.printStackTrace()
        }

        // If any label assignment throws, the screen closes and a prices_load_error toast is
        // shown.
        try {
            requireBinding().tvPriceWeekly.text = weeklyPrice
            requireBinding().tvPriceMonthly.text = monthlyPrice
            requireBinding().tvPriceYearly.text = yearlyPrice

            // With monthlyPrice "$ 7.92" this reads "$ 7.92/month after 3-days free trial".
            val monthlyPriceAfterTrial = "$monthlyPrice/month after 3-days free trial"
            requireBinding().monthlyFreeTrialTv.text = monthlyPriceAfterTrial
        } catch (e: Exception) {
            finish()
            showToast(getString(R.string.prices_load_error))
        }

        // Mapping onClick
        val binding = requireBinding()
        // Each view gets its own PremiumClickListener, and the instances differ only in the index
        // passed with this activity.
        binding.ivBack.setOnClickListener(PremiumClickListener(this, 0))
        binding.btnWeekly.setOnClickListener(PremiumClickListener(this, 1))
        binding.btnMonthly.setOnClickListener(PremiumClickListener(this, 2))
        binding.btnYearly.setOnClickListener(PremiumClickListener(this, 3))
        binding.btnContinueWeekly.setOnClickListener(PremiumClickListener(this, 4))
        binding.btnContinueYearly.setOnClickListener(PremiumClickListener(this, 5))
        // Taps on continueButton are debounced over 1200 ms.
        binding.continueButton.onDebouncedClick(1200L, PremiumActionHandler(this, 0))

        PurchaseManager.premiumStatus.observe(this, LiveDataObserver(15, PremiumActionHandler(this, 1)))

        CastUtils.applyButtonStyle(requireBinding().continueButton)
    }

    /**
     * Puts the status bar colour back after the screen closes, using surfaceContainer when
     * castDialogPending is true and surfaceContainerDark otherwise; a null window skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (CastUtils.castDialogPending) {
            window ?: return
            window.statusBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surfaceContainer)
        } else {
            window ?: return
            window.statusBarColor = resolveColorAtTheme(this, com.example.screenmirroring.R.color.surfaceContainerDark)
        }
    }

    /**
     * Marks monthly as the chosen plan: the monthly border gets the primary colour at width 5, and
     * the other two get width 1 in outline or outlineDark, depending on castDialogPending.
     */
    fun selectMonthlyPlan() {
        logEvent("premium_monthly")
        requireBinding().apply {
            val primaryColor = getColor(com.example.screenmirroring.R.color.primary)

            btnMonthly.strokeColor = primaryColor
            btnMonthly.strokeWidth = 5

            btnWeekly.strokeWidth = 1
            btnYearly.strokeWidth = 1

            val outline = if (CastUtils.castDialogPending) com.example.screenmirroring.R.color.outline else com.example.screenmirroring.R.color.outlineDark
            btnYearly.strokeColor = getColor(outline)
            btnWeekly.strokeColor = getColor(outline)

            continueButton.text = "Start 3-Days Free Trial"
        }
        selectedPlan = "monthly"
        requireBinding().monthlyFreeTrialTv.show()
    }

    /**
     * When opened from splash or onboarding, it starts HomeActivity without finishing this
     * activity; otherwise it only finishes.
     */
    fun handleBackPress() {
        logEvent("premium_btn_back")
        if (cameFromSplash || cameFromOnBoarding) {
            Intent(this, HomeActivity::class.java).also {
                startActivity(it)
            }
        } else {
            finish()
        }
    }
}
