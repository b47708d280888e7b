/*
 * Shows a four-plan paywall (yearly, yearly with trial, monthly, lifetime promotional) where
 * tapping a card only selects a plan and the continue button starts that purchase. onThemeApplied
 * reads where the screen was opened from, shows default prices, and loads RevenueCat offerings to
 * replace them. It then wires the card, switch and link listeners, and selects the yearly plan.
 * selectedPlan is the state shared between the card listeners, the trial switch callbacks and the
 * continue button. onCloseClicked picks the next screen from the launch extras and a stored
 * preference, and CastUtils.premiumPurchased stays true while the activity is in use.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import utils.ViewUtils

import compat.ColorResolver

import app.databinding.ProScreenFourthBinding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import app.ui.handlers.InjectedActivity

import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct

import navigation.ActivityLauncher

import app.ads3.AdsManager
import app.ads3.PurchaseManager

import app.lifecycle.LiveDataFunctionWrapper

import app.premium.PremiumScreen4ToggleListener
import app.premium.ProScreenFourthBindingInflater

import app.nordelio.CastUtils

class PremiumScreen4Activity :
InjectedActivity<ProScreenFourthBinding>(21, ProScreenFourthBindingInflater) {

    /**
     * The products come from the "premium_screen_4_offers" offering; the prices start as defaults
     * and are replaced only from the current offering's packages with the same ids.
     */
    var yearlyProduct: StoreProduct? = null
    private var annualTrialProduct: StoreProduct? = null
    var monthlyProduct: StoreProduct? = null
    var lifetimeProduct: StoreProduct? = null
    var monthlyPrice: String? = "$ 5.99"
    var yearlyPrice: String? = "$ 32.47"
    var lifetimePrice: String? = "$ 31.03"
    private var annualTrialPrice: String? = "$ 35.70"
    /**
     * This is one of "yearly_non_trial", "yearly_with_trial", "monthly_non_trial" or
     * "lifetime_promotional", the keys the continue button matches. While it is null, or any other
     * value, tapping continue does nothing.
     */
    var selectedPlan: String? = null
    /**
     * Both flags are read once from the launch intent in onThemeApplied and decide where
     * onCloseClicked navigates.
     */
    private var cameFromSplash = false
    private var cameFromOnBoarding = false

    /** The "annually_non_trial" package's price and product, as the offerings callbacks store them. */
    var yearlyNonTrialPrice: String? = null
    var yearlyNonTrialProduct: StoreProduct? = null

    companion object {
        /** The screen name the premium callbacks tag their events with. */
        const val SCREEN_ID = "PremiumScreen4Activity"
    }

    /** Redraws the price labels after the callbacks set new prices. */
    fun refreshPrices() = updatePrices()

    /** Redraws the plan cards' labels after the selected plan changes. */
    fun refreshPlanCards() = updatePrices()

    /** Loads the interstitial the callbacks ask for. */
    fun loadAdmobAd() = AdsManager.loadInterstitialAd(this)

    /** The trial switch turned off: the yearly plan without trial is selected. */
    fun onTrialDisabled() = selectYearlyPlan()

    /**
     * Fills the four price labels, three per-week labels and the renewal text from the current
     * price fields. Any exception closes the screen and shows a toast.
     */
    private fun updatePrices() {
        try {
            binding.lifetimePriceTv.text = lifetimePrice
            binding.monthlyPriceTv.text = monthlyPrice
            binding.yearlyPriceTv.text = yearlyPrice
            binding.annualTrialPriceTv.text = annualTrialPrice
            // parsePriceLabel gets a count (12 for the annual trial and lifetime prices, 4 for
            // monthly) and the price text, or a fixed fallback when the price is null. Its result
            // is split into currency and amount. When it returns null, that per-week label keeps
            // its previous text.
            CastUtils.parsePriceLabel(
                12, annualTrialPrice ?: "$ 30.95"
            )?.let { (cur, amt) ->
                binding.annualTrialPerWeekTv.text = getString(R.string.per_week, "$cur $amt")
            }

            CastUtils.parsePriceLabel(
                12, lifetimePrice ?: "$ 35.58"
            )?.let { (cur, amt) ->
                binding.lifetimePerWeekTv.text = getString(R.string.per_week, "$cur $amt")
            }

            CastUtils.parsePriceLabel(
                4, monthlyPrice ?: "$ 5.93"
            )?.let { (cur, amt) ->
                binding.monthlyPerWeekTv.text = getString(R.string.per_week, "$cur $amt")
            }

            // The renewal text uses lifetime, monthly and yearly prices in that order; the annual
            // trial price is not part of it.
            binding.renewsAtTv.text = getString(R.string.renews_at, lifetimePrice, monthlyPrice, yearlyPrice)
        } catch (e: Exception) {
            finish()
            ViewUtils.showToast(this, getString(R.string.something_went_wrong_try_again))
        }

    }

    /**
     * Called for the initial selection, on a yearly card tap, and through onTrialDisabled. Each
     * call sends both analytics events again.
     */
    private fun selectYearlyPlan() {
        ViewUtils.trackEvent(this,"premium4_yearly")
        ViewUtils.trackScreenEvent(this,"premium4_yearly","yearlyButton","PremiumScreen4Activity")
        selectedPlan = "yearly_non_trial"
    }

    override fun onContentReady() {
    }
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onThemeApplied() {

        ViewUtils.trackEvent(this,"premium_4_open")
        ViewUtils.trackScreenEvent(this,"premium_4_open","pro_4_open","PremiumScreen4Activity")
        window?.decorView?.systemUiVisibility = 0

        // This is a process-wide flag that stays true until onDestroy resets it.
        CastUtils.premiumPurchased = true

        // Missing extras default to false, which sends onCloseClicked to its result or launch
        // branches.
        intent?.let {
            cameFromSplash = it.getBooleanExtra("cameFromSplash", false)
            cameFromOnBoarding = it.getBooleanExtra("cameFromOnBoarding", false)
        }

        if (CastUtils.castDialogPending) {
            // Set the status bar background color
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.cast_statusBar_color)

            window?.decorView?.systemUiVisibility = 0
        } else {
            // Set the status bar background color
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.bg)

            // Set the navigation bar background color
            window?.navigationBarColor = ColorResolver.resolveColor(this, R.color.navDivider)

            // Request a light navigation bar
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // The defaults are shown first; the offerings error callback is empty, so on failure these
        // values remain.
        yearlyPrice = "$ 32.47"
        lifetimePrice = "$ 31.03"
        monthlyPrice = "$ 5.99"
        annualTrialPrice = "$ 35.70"
        updatePrices()

        // The products use the named offering but the prices use offerings.current, so the two can
        // differ when the current offering is another one.
        Purchases.sharedInstance.getOfferingsWith({
        }) { offerings ->
            yearlyProduct = offerings.getOffering("premium_screen_4_offers")
                ?.getPackage("premium_screen_4_yearly_non_trial")
                ?.product

            annualTrialProduct = offerings.getOffering("premium_screen_4_offers")
                ?.getPackage("premium_screen_4_yearly_with_trial")
                ?.product

            monthlyProduct = offerings.getOffering("premium_screen_4_offers")
                ?.getPackage("premium_screen_4_monthly_non_trial")
                ?.product

            lifetimeProduct = offerings.getOffering("premium_screen_4_offers")
                ?.getPackage("premium_screen_4_lifetime_promotional")
                ?.product


            offerings.current?.getPackage("premium_screen_4_yearly_non_trial")?.product?.let {
                yearlyPrice = it.price.formatted ?: "$32.47"
            }

            offerings.current?.getPackage("premium_screen_4_yearly_with_trial")?.product?.let {
                annualTrialPrice = it.price.formatted ?: "$35.70"
            }

            offerings.current?.getPackage("premium_screen_4_monthly_non_trial")?.product?.let {
                monthlyPrice = it.price.formatted ?: "$5.99"
            }

            offerings.current?.getPackage("premium_screen_4_lifetime_promotional")?.product?.let {
                lifetimePrice = it.price.formatted ?: "$31.03"
            }

            if (isAtLeastJellyBeanMR1) updatePrices()
        }

        ViewUtils.setClickListener(binding.backBtn) {
            onCloseClicked()
        }

        // Unlike the other cards, this one does not clear the other cards' backgrounds; it only
        // records the plan and sets its own stroke.
        ViewUtils.setClickListener(binding.yearlyView) {
            selectYearlyPlan()
            val strokeColor = ColorResolver.resolveColor(this, R.color.white_50)
            binding.yearlyView.setStrokeColor(strokeColor)
        }

        // Checking the switch here invokes PremiumScreen4ToggleListener, which receives this
        // activity and the binding.
        ViewUtils.setClickListener(binding.annualTrailView) {
            ViewUtils.trackEvent(this,"premium4_trial")
            ViewUtils.trackScreenEvent(this,"premium4_trial","trialButton","PremiumScreen4Activity")
            selectedPlan = "yearly_with_trial"
            val strokeColor = ColorResolver.resolveColor(this, R.color.primaryColor)
            binding.annualTrailView.setStrokeColor(strokeColor)
            binding.monthlyBasicView.isBackgroundTransparent()
            binding.lifetimeCardView.isBackgroundTransparent()
            binding.trialSwitch.isChecked = true
        }

        ViewUtils.setClickListener(binding.monthlyBasicView) {
            ViewUtils.trackEvent(this,"premium4_monthly")
            ViewUtils.trackScreenEvent(this,"premium4_monthly","monthly","PremiumScreen4Activity")
            selectedPlan = "monthly_non_trial"
            binding.monthlyBasicView.primaryColorBg()
            binding.lifetimeCardView.isBackgroundTransparent()
            binding.annualTrailView.isBackgroundTransparent()
        }

        ViewUtils.setClickListener(binding.lifetimeCardView) {
            ViewUtils.trackEvent(this,"premium4_lifetime")
            ViewUtils.trackScreenEvent(this,"premium4_lifetime","lifeTimeButton","PremiumScreen4Activity")
            selectedPlan = "lifetime_promotional"
            binding.lifetimeCardView.primaryColorBg()
            binding.monthlyBasicView.isBackgroundTransparent()
            binding.annualTrailView.isBackgroundTransparent()
        }

        // The purchase call depends only on selectedPlan, not on which card looks selected. For
        // example, tapping monthly sets "monthly_non_trial", and continue then calls
        // subscribeMonthly.
        ViewUtils.setClickListener(binding.continueBtn) {
            when (selectedPlan) {
                "yearly_non_trial" -> {
                    ViewUtils.trackEvent(this,"premium4_pay_yearly")
                    ViewUtils.trackScreenEvent(this,"premium4_pay_yearly","premium4_pay_yearly","PremiumScreen4Activity")
                    PurchaseManager.subscribeAnnual(this)
                }
                "yearly_with_trial" -> {
                    ViewUtils.trackEvent(this,"premium4_pay_trial")
                    ViewUtils.trackScreenEvent(this,"premium4_pay_trial","premium4_pay_trial","PremiumScreen4Activity")
                    PurchaseManager.subscribeAnnualTrail(this)
                }
                "monthly_non_trial" -> {
                    ViewUtils.trackEvent(this,"premium4_pay_monthly")
                    ViewUtils.trackScreenEvent(this,"premium4_pay_monthly","premium4_pay_monthly","PremiumScreen4Activity")
                    PurchaseManager.subscribeMonthly(this)
                }
                "lifetime_promotional" -> {
                    ViewUtils.trackEvent(this,"premium4_pay_lifetime")
                    ViewUtils.trackScreenEvent(this,"premium4_pay_lifetime","premium4_pay_lifetime","PremiumScreen4Activity")
                    PurchaseManager.subscribelifeTime(this)
                }
                else -> {
                }
            }
        }

        ViewUtils.setClickListener(binding.termsAndConditions) {
            ViewUtils.trackEvent(this,"terms4")
            ViewUtils.trackScreenEvent(this,"terms4","terms4","PremiumScreen4Activity")
            ViewUtils.openTermsAndConditionsUrl(this)
        }

        ViewUtils.setClickListener(binding.privacyPolicy) {
            ViewUtils.trackEvent(this,"privacy4")
            ViewUtils.trackScreenEvent(this,"privacy4","privacy4","PremiumScreen4Activity")
            ViewUtils.openPrivacyPolicyUrl(this)
        }

        // The toggle listener calls back into this activity through the public hooks above, such
        // as onTrialDisabled, refreshPrices and refreshPlanCards.
        binding.trialSwitch.setOnCheckedChangeListener(PremiumScreen4ToggleListener(binding, this))

        // The observer is lifecycle-bound and closes the paywall on a "success" status; any
        // failure while registering it is ignored.
        try {
            PurchaseManager.getPremiumStatus().observe(this, LiveDataFunctionWrapper { isSubscribed ->
                if (isSubscribed.toString().equals("success", ignoreCase = true)) {
                    finish()
                }
            })
        }catch (_: Exception){}


        CastUtils.pulseView(binding.continueBtn)
        // After three seconds, selectedPlan is reset to "yearly_non_trial" and all card
        // backgrounds are cleared, so a plan picked during those first seconds is replaced.
        Handler(Looper.getMainLooper()).postDelayed({
            selectedPlan = "yearly_non_trial"
            binding.annualTrailView.isBackgroundTransparent()
            binding.yearlyView.isBackgroundTransparent()
            binding.yearlyView.setStrokeColor(ColorResolver.resolveColor(this, R.color.white_50))
            binding.monthlyBasicView.isBackgroundTransparent()
            binding.lifetimeCardView.isBackgroundTransparent()
        }, 3000)

        binding.yearlyView.setStrokeColor(ColorResolver.resolveColor(this, R.color.white_50))

        // This is the initial selection, so continue works before any card is tapped.
        selectYearlyPlan()
    }

    override fun onDestroy() {
        super.onDestroy()
        CastUtils.premiumPurchased = false
    }

    /**
     * There are four exits. From splash, it goes to HomeActivity or LanguageActivity and returns
     * without finishing. From onboarding, it opens HomeActivity and finishes. From home, it sets a
     * result and finishes. Otherwise, it launches HomeActivity for a result with the current
     * interstitial and returns without finishing.
     */
    private fun onCloseClicked() {
        ViewUtils.trackEvent(this,"premium_4_close")
        ViewUtils.trackScreenEvent(this,"premium_4_close","pro_4_close","PremiumScreen4Activity")
        if (cameFromSplash) {
            Log.d("ONBOARDING_LOG", "onCloseClicked: cameFromSplash")
            val intent: Intent
            // The firstTimeOnBoardingShown preference decides between HomeActivity and the
            // language screen. The language screen receives cameFromSplash so that it knows how it
            // was reached.
            if (sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                Log.d("ONBOARDING_LOG", "onCloseClicked: firstTimeOnBoardingShown ${sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)}")
                CastUtils.priceFormatEnabled = true
                intent = Intent(this, HomeActivity::class.java)
            } else {
                Log.d("ONBOARDING_LOG", "onCloseClicked: firstTimeOnBoardingShown ${sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)}")
                CastUtils.priceFormatEnabled = true
                intent = Intent(this, LanguageActivity::class.java).apply {
                    putExtra("cameFromSplash", true)
                }
            }
            startActivity(intent)
            // Returning here skips finish(), so this activity stays on the back stack below the
            // started screen.
            return
        } else if (cameFromOnBoarding) {
            CastUtils.priceFormatEnabled = true
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        } else if (intent.getBooleanExtra("wasLaunchedFromHome", false)){
            val resultIntent = Intent()
            resultIntent.putExtra("wasLaunchedFromHome", intent.getBooleanExtra("wasLaunchedFromHome", false))
            setResult(RESULT_OK,resultIntent)
        }
        else {
        // ActivityLauncher gets AdsManager's current interstitial, which may be the one
        // loadAdmobAd requested.
        ActivityLauncher.launchForResult(
            this, Intent(this, HomeActivity::class.java),
            interstitialAd = AdsManager.interstitialAd,
        )
            return
        }
        // This is reached only by the onboarding and home branches, so those are the only paths
        // where the paywall closes itself.
        finish()
    }

}
