/*
 * Shows a three-plan paywall (monthly, yearly, lifetime) and starts a purchase when a plan card is
 * tapped. onThemeApplied sets the bar colours, shows fixed default prices through updatePrices,
 * and asks RevenueCat for offerings. The offerings callback stores the three StoreProducts,
 * replaces the prices, and redraws the labels. The screen closes on a "success" premium status or
 * through onCloseClicked. It also sets the process-wide CastUtils.adWatched flag while it is shown
 * and clears it in onDestroy.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import utils.ViewUtils

import compat.ColorResolver

import app.databinding.ActivityPremiumScreen3Binding as PremiumScreen3Binding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import app.ui.handlers.InjectedActivity

import com.example.screenmirroring.R
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct

import app.ads3.PurchaseManager

import app.lifecycle.LiveDataFunctionWrapper

import app.premium.PremiumScreen3Inflater
import app.premium.PremiumScreen3Task

import app.nordelio.CastUtils

class PremiumScreen3Activity :
InjectedActivity<PremiumScreen3Binding>(20, PremiumScreen3Inflater) {
    /**
     * The products are read from the "premium_screen_offers" offering and stay null until the
     * callback runs, or when a package is missing. The prices are read from the current offering
     * instead, so they keep their defaults if no current offering is set or it lacks these
     * packages.
     */
    var monthlyProduct: StoreProduct? = null
    private var yearlyProduct: StoreProduct? = null
    var lifetimeProduct: StoreProduct? = null
    var monthlyPrice = "$ 5.99"
    private var yearlyPrice = "$ 32.47"
    var lifetimePrice = "$ 31.03"

    /** The yearly plan's price and product, under the names the offerings callbacks use. */
    var annualPrice: String
        get() = yearlyPrice
        set(value) { yearlyPrice = value }
    var annualProduct: StoreProduct?
        get() = yearlyProduct
        set(value) { yearlyProduct = value }

    /** Redraws the price labels after the callbacks set new prices. */
    fun showPrices() = updatePrices()

    /** A purchase went through: the paywall closes, as on a "success" premium status. */
    fun onPremiumPurchased() = finish()

    /**
     * Every close path ends in finish(); the close button, the back button and the more-options
     * card all lead here.
     */
    fun onCloseClicked(){
        // A result is set only when the launching intent carried wasLaunchedFromMirror as true, so
        // the copied extra is always true.
        if (intent.getBooleanExtra("wasLaunchedFromMirror", false)) {
            val resultIntent = Intent()
            resultIntent.putExtra("wasLaunchedFromMirror", intent.getBooleanExtra("wasLaunchedFromMirror", false))
            setResult(RESULT_OK, resultIntent)
        }
        ViewUtils.trackEvent(this,"premium_3_close")
        finish()
    }

    /**
     * Writes all four price labels from the current fields; callers must set the fields first. Any
     * exception while binding or formatting closes the screen and shows a toast rather than
     * leaving half-filled labels.
     */
    private fun updatePrices() {
        try {
            binding.monthlyPriceTv.text = monthlyPrice

            fun formatLifetime(raw: String): String {
                return getString(R.string.pay_only, raw)
            }

            binding.lifetimePayOnlyTv.text = formatLifetime(lifetimePrice)
            binding.yearlyPriceTv.text = yearlyPrice
            // The order of the format arguments is lifetime, then monthly, then yearly, and it
            // must match the placeholders of R.string.renews_at.
            binding.renewsAtTv.text = getString(R.string.renews_at, lifetimePrice, monthlyPrice, yearlyPrice)
        }catch (e: Exception){
            finish()
            ViewUtils.showToast(this, getString(R.string.something_went_wrong_try_again))
        }
    }

    override fun onContentReady() {}
    @SuppressLint("SetTextI18n")
    override fun onThemeApplied() {
        ViewUtils.trackEvent(this,"premium_3_show")
        ViewUtils.trackScreenEvent(this,"premium_3_show","premium_3_show","PremiumScreen3Activity")

        // This is a shared setting on PurchaseManager, so later purchase events carry this
        // screen's prefix until another screen sets its own.
        PurchaseManager.eventPrefix = "premium_screen_3"

        window?.decorView?.systemUiVisibility = 0

        CastUtils.adWatched = true
        if (CastUtils.castDialogPending) {
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.cast_statusBar_color)

            window?.decorView?.systemUiVisibility = 0
        } else {
            // Set the status bar background color
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.bg)

            // Set the navigation bar background color
            window?.navigationBarColor = ColorResolver.resolveColor(this, R.color.navDivider)

            // Request a light navigation bar
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        
        // The defaults are reset before the first draw, so the labels are filled at once even if
        // the offerings request fails; its error callback is empty and leaves these values.
        yearlyPrice = "$ 32.47"
        lifetimePrice = "$ 31.03"
        monthlyPrice = "$ 5.99"
        updatePrices()
        // The success callback runs after the network reply, so the labels show the defaults first
        // and are redrawn here with store prices.
        Purchases.sharedInstance.getOfferingsWith({
        }) { offerings ->

            monthlyProduct = offerings.getOffering("premium_screen_offers")
                ?.getPackage("premium_screen_monthly")
                ?.product
            yearlyProduct = offerings.getOffering("premium_screen_offers")
                ?.getPackage("premium_screen_yearly")
                ?.product
            lifetimeProduct = offerings.getOffering("premium_screen_offers")
                ?.getPackage("premium_screen_lifetime")
                ?.product

            offerings.current?.getPackage("premium_screen_monthly")?.product?.let {
                monthlyPrice = it.price.formatted ?: "$5.99"
            }

            offerings.current?.getPackage("premium_screen_yearly")?.product?.let {
                yearlyPrice = it.price.formatted ?: "$32.47"
            }

            offerings.current?.getPackage("premium_screen_lifetime")?.product?.let {
                lifetimePrice = it.price.formatted ?: "$31.03"
            }

            if (isAtLeastJellyBeanMR1) updatePrices()
        }

        binding.closeBtn.setOnClickListener { onCloseClicked() }
        binding.backBtn.setOnClickListener { onCloseClicked() }

        // Each plan card passes the same offering id with its own package id, matching the ids
        // used in the offerings callback.
        ViewUtils.setClickListener(binding.monthlyCard) {
            ViewUtils.trackEvent(this, "monthlyBtnPremiuScreen3")
            PurchaseManager.subscribe(
                this,
                "premium_screen_offers",
                "premium_screen_monthly",
            )
        }

        ViewUtils.setClickListener(binding.lifeTimeCard) {
            ViewUtils.trackEvent(this, "lifeTimeBtnPremiuScreen3")
            PurchaseManager.subscribe(
                this,
                "premium_screen_offers",
                "premium_screen_lifetime",
            )
        }

        ViewUtils.setClickListener(binding.yearlyButton) {
            ViewUtils.trackEvent(this, "yearlyBtnPremiuScreen3")
            PurchaseManager.subscribe(
                this,
                "premium_screen_offers",
                "premium_screen_yearly",
            )
        }

        ViewUtils.setClickListener(binding.termsAndConditionTv) {
            ViewUtils.trackEvent(this, "TermsPremiumScreen3")
           ViewUtils.openTermsAndConditionsUrl(this)
        }

        ViewUtils.setClickListener(binding.privacyPolicyTv1) {
            ViewUtils.trackEvent(this, "privacyPolicyPremiumScreen3")
            ViewUtils.openPrivacyPolicyUrl(this)
        }

        ViewUtils.setClickListener(binding.moreOptionCard) {
            onCloseClicked()
        }

        // The observer is bound to this activity's lifecycle; any status whose text equals
        // "success", ignoring case, closes the paywall. Exceptions thrown while registering it are
        // swallowed, and the screen then stays open.
        try {
            PurchaseManager.getPremiumStatus().observe(this, LiveDataFunctionWrapper { status ->
                if (status.toString().equals("success", ignoreCase = true)) finish()
            })
        }catch (_: Exception ){}

        // Two tasks are posted on the main looper: task 1 runs after 100 ms, before task 0 at 3000
        // ms, even though it is posted second.
        Handler(Looper.getMainLooper()).postDelayed(PremiumScreen3Task(this, 0), 3000)

        Handler(Looper.getMainLooper()).postDelayed(PremiumScreen3Task(this, 1), 100)

    }

    override fun onDestroy() {
        super.onDestroy()
        // adWatched was set to true in onThemeApplied, and this resets it when the activity is
        // destroyed.
        CastUtils.adWatched = false
    }

}
