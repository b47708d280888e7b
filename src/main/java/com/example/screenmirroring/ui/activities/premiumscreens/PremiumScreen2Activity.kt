/*
 * A second paywall with the same monthly, lifetime and annual purchase flow as
 * PremiumScreen1Activity, but all of its setup happens in onThemeApplied. That setup reads the
 * origin extras, colors the system bars and shows default prices. It then fetches the
 * "premium_only" offering, wires the purchase clicks, and finishes the screen as soon as
 * premiumStatus turns true. CastUtils.premiumPurchased is true from setup until onDestroy, and the
 * close button appears after three seconds.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import app.ads3.PurchaseManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import compat.ColorResolver
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import app.databinding.ActivityPremiumScreen2Binding
import utils.ViewUtils

class PremiumScreen2Activity : InjectedActivity<ActivityPremiumScreen2Binding>(
    19, ActivityPremiumScreen2Binding::inflate
) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Monthly, lifetime and annual products respectively. Each is null until the offering delivers
     * a matching package, and the card clicks check for that.
     */
    var firstProduct: StoreProduct? = null
    var secondProduct: StoreProduct? = null
    var thirdProduct: StoreProduct? = null
    private var cameFromSplash: Boolean = false
    private var cameFromOnBoarding: Boolean = false
    var monthlyPrice: String = "$ 5.99"
    var yearlyPrice: String = "$ 32.47"
    var lifetimePrice: String = "$ 31.03"

    override fun onThemeApplied() {
        ViewUtils.logEvent(this, "premium_2_show")
        ViewUtils.logEventWithParams(
            this,
            "premium_2_show",
            "premium_2_show",
            "PremiumScreen2Activity"
        )
        window?.decorView?.systemUiVisibility = 0
        CastUtils.premiumPurchased = true

        // Origin flags are read here rather than in onCreate. onCloseClicked uses them to decide
        // between HomeActivity and finish.
        if (intent != null) {
            cameFromSplash = intent.getBooleanExtra("cameFromSplash", false)
            cameFromOnBoarding = intent.getBooleanExtra("cameFromOnBoarding", false)
        }
        // castDialogPending gives a yellow status bar and clears the UI flags. Otherwise a white
        // status bar, a light navigation bar and its color are set.
        if (CastUtils.castDialogPending) {
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.theme_yellow)
            window?.decorView?.systemUiVisibility = 0
        } else {
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.white)
            window?.navigationBarColor = ColorResolver.resolveColor(this, R.color.value_fafbfe)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Default prices (will be updated when products are fetched)
        monthlyPrice = "$ 5.99"
        yearlyPrice = "$ 32.47"
        lifetimePrice = "$ 31.03"
        // Draws the defaults before the asynchronous offerings request below replaces them.
        updatePrices()

        Purchases.sharedInstance.getOfferingsWith(
            onError = {
                finish()
                ViewUtils.showErrorToast(this, getString(R.string.missing_products))
            },
            onSuccess = { offerings ->
                val offering = offerings["premium_only"]
                if (offering != null) {
                    // The same mapping as PremiumScreen1Activity: "$rc_monthly" goes to
                    // firstProduct, "lifetime" to secondProduct and "$rc_annual" to thirdProduct,
                    // with per_year appended to the annual price. Other identifiers are ignored.
                    offering.availablePackages.forEach { pack ->
                        when (pack.identifier) {
                            "\$rc_monthly" -> {
                                firstProduct = pack.product
                                monthlyPrice = pack.product.price.formatted
                            }

                            "lifetime" -> {
                                secondProduct = pack.product
                                lifetimePrice = pack.product.price.formatted
                            }

                            "\$rc_annual" -> {
                                thirdProduct = pack.product
                                yearlyPrice =
                                    pack.product.price.formatted + " " + getString(R.string.per_year)
                            }
                        }
                    }
                } else {
                    // A missing offering finishes the screen, and updatePrices still runs
                    // afterwards with the current strings.
                    finish()
                    ViewUtils.showErrorToast(this, getString(R.string.missing_products))
                }
                updatePrices()
            }
        )
        binding.apply {
            closeButton.setOnClickListener {
                onCloseClicked()
            }
            ViewUtils.setSafeClick(monthlyCard) {
                // When the product has not loaded, tapping the card closes the screen with a toast
                // instead of purchasing.
                if (firstProduct != null) {
                    purchase(firstProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(this@PremiumScreen2Activity,  getString(R.string.missing_products))
                }
            }
            ViewUtils.setSafeClick(lifeTimeCard) {
                if (secondProduct != null) {
                    purchase(secondProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(this@PremiumScreen2Activity,  getString(R.string.missing_products))
                }
            }
            ViewUtils.setSafeClick(yearlyButton) {
                if (thirdProduct != null) {
                    purchase(thirdProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(this@PremiumScreen2Activity,  getString(R.string.missing_products))
                }
            }
            ViewUtils.setSafeClick(termsAndConditionTv) {
                ViewUtils.openWebPage(this@PremiumScreen2Activity, "https://legal.example/terms-condition.html")
            }
            ViewUtils.setSafeClick(privacyPolicyTv) {
                ViewUtils.openWebPage(this@PremiumScreen2Activity, "https://legal.example/privacy-policy.html")
            }
        }

        try {
            // Any purchase that makes premium true closes this paywall, whatever screen opened it.
            PurchaseManager.premiumStatus.observe(this@PremiumScreen2Activity) { isPlusSubscribed ->
                if (isPlusSubscribed) {
                    finish()
                }
            }
        } catch (_: Exception) {
        }
        CastUtils.pulseView(binding.yearlyButton)

        // The close button is made visible 3000 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed({
            ViewUtils.show(binding.closeButton)
        }, 3000)

        // Set last in setup, this replaces any prefix written earlier by PremiumScreen1Activity in
        // the shared PurchaseManager.
        PurchaseManager.eventPrefix = "premium_screen_2"
    }

    override fun onContentReady() {
    }

    /**
     * After logging, a screen opened from splash or onboarding starts HomeActivity with
     * "navigated_from_splash_onboard_premium" set to true and stays in the back stack. Every other
     * case just finishes.
     */
    fun onCloseClicked() {
        ViewUtils.logEvent(this, "premium_2_close")
        ViewUtils.logEventWithParams(
            this,
            "premium_2_close",
            "pro_2_close",
            "PremiumScreen2Activity"
        )
        if (cameFromSplash || cameFromOnBoarding) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("navigated_from_splash_onboard_premium", true)
            startActivity(intent)
        } else {
            finish()
        }
    }

    /**
     * Uses lifetimeText, where PremiumScreen1Activity uses lifetimePriceText. The description
     * arguments come in lifetime, monthly, yearly order. Any exception finishes the screen with an
     * error toast.
     */
    fun updatePrices() {
        try {
            binding.monthlyPriceText.text = monthlyPrice
            binding.lifetimeText.text = getString(R.string.once, lifetimePrice)
            binding.yearlyPriceText.text = yearlyPrice
            binding.descriptionText.text =
                getString(R.string.upgrade_to_pro_18, lifetimePrice, monthlyPrice, yearlyPrice)
        } catch (_: Exception) {
            finish()
            ViewUtils.showErrorToast(this, getString(R.string.whoops_sorry))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the flag set in onThemeApplied, so it is true only while this screen exists.
        CastUtils.premiumPurchased = false
    }
}
