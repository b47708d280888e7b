/*
 * A paywall that offers monthly, lifetime and annual products bought through the purchases SDK.
 * onCreate records where the screen was opened from, opens shared preferences and sets the
 * purchase event prefix. onThemeApplied shows default prices, then fetches the "premium_only"
 * offering to fill the three product fields and price strings before redrawing them with
 * updatePrices. Each card buys its product once that product is loaded; otherwise the screen
 * finishes with an error toast. Closing is routed by the origin flags in onCloseClicked.
 * CastUtils.priceScaleFactor stays true from onThemeApplied until onDestroy.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import app.ads3.AdsManager
import app.ads3.PurchaseManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import compat.ColorResolver
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import app.databinding.ActivityPremiumScreen1Binding
import navigation.ActivityLauncher
import utils.ViewUtils

class PremiumScreen1Activity : InjectedActivity<ActivityPremiumScreen1Binding>(
    18, ActivityPremiumScreen1Binding::inflate
) {

    /**
     * Filled from the offering by package identifier: monthly here, lifetime in secondProduct,
     * annual in thirdProduct. Each stays null until the offering arrives, and the click handlers
     * check for that.
     */
    private var firstProduct: StoreProduct? = null
    private var secondProduct: StoreProduct? = null
    private var thirdProduct: StoreProduct? = null
    /**
     * Origin flags are read once in onCreate and later used by onCloseClicked to choose where
     * closing leads.
     */
    private var cameFromSplash: Boolean = false
    private var cameFromOnPause: Boolean = false
    private var cameFromOnBoarding: Boolean = false
    private var monthlyPrice: String = "$ 5.99"
    private var yearlyPrice: String = "$ 32.47"
    private var lifetimePrice: String = "$ 31.03"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            cameFromSplash = intent.getBooleanExtra("cameFromSplash", false)
            cameFromOnPause = intent.getBooleanExtra("cameFromOnPause", false)
            cameFromOnBoarding = intent.getBooleanExtra("cameFromOnBoarding", false)
        }
        // sharedPrefs and its editor are not declared in this class. onCloseClicked reads
        // "firstTimeOnBoardingShown" from them, so they must be assigned before the close button
        // can be used.
        sharedPrefs = getSharedPreferences("screen_mirroring_shared_prefs_db", MODE_PRIVATE)
        sharedPrefsEditor = sharedPrefs.edit()
        // eventPrefix lives in the shared PurchaseManager. PremiumScreen2Activity writes
        // "premium_screen_2" there, so the value is whatever the last screen to run set.
        PurchaseManager.eventPrefix = "premium_screen_1"

    }

    override fun onThemeApplied() {
        ViewUtils.logEvent(this, "premium_1_show")
        ViewUtils.logEventWithParams(
            this,
            "premium_1_show",
            "premium_1_show",
            "PremiumScreen1Activity"
        )
        window?.decorView?.systemUiVisibility = 0
        // Stays true while this screen exists and is reset to false in onDestroy.
        CastUtils.priceScaleFactor = true

        Log.d("MY_TEST_LOG", "setupViews: $cameFromSplash")
        // castDialogPending selects the night background. Only the day branch also sets the
        // navigation bar color and the light-navigation-bar flag.
        if (CastUtils.castDialogPending) {
            ViewUtils.show(binding.roundedBgNight)
            ViewUtils.hide(binding.roundedBgDay)
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.white)
            window?.decorView?.systemUiVisibility = 0
        } else {
            ViewUtils.hide(binding.roundedBgNight)
            ViewUtils.show(binding.roundedBgDay)
            window?.statusBarColor = ColorResolver.resolveColor(this, R.color.white)
            window?.navigationBarColor = ColorResolver.resolveColor(this, R.color.value_fafbfe)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }


        // Default prices (will be updated when products are fetched)
        monthlyPrice = "$ 5.99"
        yearlyPrice = "$ 32.47"
        lifetimePrice = "$ 35.70"
        // Draws the default prices at once, because the offerings request below is asynchronous.
        updatePrices()

        // On error the screen finishes and shows a toast, so it never stays open without products.
        Purchases.sharedInstance.getOfferingsWith(
            onError = {
                finish()
                ViewUtils.showErrorToast(this, getString(R.string.missing_products))
            },
            onSuccess = { offerings ->
                val offering = offerings["premium_only"]
                if (offering != null) {
                    // Package identifiers pick the slot, and unknown identifiers are ignored. Only
                    // the annual price gets a suffix: a formatted "$29.99" becomes "$29.99"
                    // followed by a space and the per_year string.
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
                    // A missing "premium_only" offering finishes the screen, but updatePrices
                    // still runs afterwards with the default prices.
                    finish()
                    ViewUtils.showErrorToast(this, getString(R.string.missing_products))
                }
                updatePrices()
            }
        )
        binding.apply {
            // The back button is made visible by the 2500 ms post at the end of this method.
            ViewUtils.setSafeClick(backBtn) { onCloseClicked(this@PremiumScreen1Activity) }
            ViewUtils.setSafeClick(monthlyCard) {
                // A null product means the offering has not loaded or lacks that package. In that
                // case the screen closes with a toast instead of starting a purchase.
                if (firstProduct != null) {
                    purchase(firstProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(
                        this@PremiumScreen1Activity,
                        getString(R.string.missing_products)
                    )
                }
            }
            ViewUtils.setSafeClick(lifeTimeCard) {
                if (secondProduct != null) {
                    purchase(secondProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(
                        this@PremiumScreen1Activity,
                        getString(R.string.missing_products)
                    )
                }
            }
            ViewUtils.setSafeClick(yearlyButton) {
                if (thirdProduct != null) {
                    purchase(thirdProduct!!)
                } else {
                    finish()
                    ViewUtils.showErrorToast(
                        this@PremiumScreen1Activity,
                        getString(R.string.missing_products)
                    )
                }
            }
            ViewUtils.setSafeClick(termsAndConditionTv) {
                ViewUtils.openWebPage(
                    this@PremiumScreen1Activity,
                    "https://legal.example/terms-condition.html"
                )
            }
            ViewUtils.setSafeClick(privacyPolicyTv) {
                ViewUtils.openWebPage(
                    this@PremiumScreen1Activity,
                    "https://legal.example/privacy-policy.html"
                )
            }
        }

        try {
            // Once premium turns true, a screen opened from the language screen starts
            // HomeActivity, with an empty "wasLaunchedFromScreen" extra, without finishing itself.
            // Any other screen simply finishes.
            PurchaseManager.premiumStatus.observe(this@PremiumScreen1Activity) { isPlusSubscribed ->
                if (isPlusSubscribed) {
                    if (intent.getBooleanExtra("cameFromLanguage", false)) {
                        Intent(this@PremiumScreen1Activity, HomeActivity::class.java).apply {
                            putExtra("wasLaunchedFromScreen", "")
                            startActivity(this)
                        }
                    } else {
                        finish()
                    }
                }
            }
        } catch (_: Exception) {
        }
        CastUtils.pulseView(binding.yearlyButton)
        if (cameFromSplash) {
            // Both branches show the back button after the same 2500 ms delay, whatever
            // cameFromSplash holds.
            Handler(Looper.getMainLooper()).postDelayed({
                ViewUtils.show(binding.backBtn)
            }, 2500)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                ViewUtils.show(binding.backBtn)
            }, 2500)
        }
    }

    override fun onContentReady() {
    }

    /**
     * The lifetime price is wrapped in R.string.once. The description is formatted with lifetime,
     * monthly and yearly prices in that order. Any exception while setting the texts finishes the
     * screen with an error toast.
     */
    private fun updatePrices() {
        try {
            binding.monthlyPriceText.text = monthlyPrice
            binding.lifetimePriceText.text = getString(R.string.once, lifetimePrice)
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
        CastUtils.priceScaleFactor = false
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Lives in the companion but reads the activity's private fields through the parameter.
         * Coming from splash, it opens HomeActivity if onboarding was shown before, or else
         * LanguageActivity with cameFromSplash, and leaves this screen unfinished. Otherwise,
         * onboarding leads to HomeActivity, "wasLaunchedFromHome" sets an OK result, and either is
         * then followed by finish. A screen not opened from pause launches HomeActivity with the
         * interstitial and returns without finishing; one opened from pause just finishes.
         */
        private fun onCloseClicked(activity: PremiumScreen1Activity) {
            ViewUtils.logEvent(activity, "premium_1_close")
            ViewUtils.logEventWithParams(
                activity,
                "premium_1_close",
                "closeBtn",
                "PremiumScreen1Activity"
            )

            if (activity.cameFromSplash) {
                Log.d("ONBOARDING_LOG", "onCloseClicked: cameFromSplash")
                // A missing key reads as false, so the first close after splash goes to
                // LanguageActivity.
                if (activity.sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                    Log.d(
                        "ONBOARDING_LOG",
                        "onCloseClicked: firstTimeOnBoardingShown " + activity.sharedPrefs.getBoolean(
                            "firstTimeOnBoardingShown",
                            false
                        )
                    )
                    CastUtils.priceFormatEnabled = true
                    val intent = Intent(activity, HomeActivity::class.java)
                    activity.startActivity(
                        intent
                    )
                } else {
                    Log.d(
                        "ONBOARDING_LOG",
                        "onCloseClicked: firstTimeOnBoardingShown " + activity.sharedPrefs.getBoolean(
                            "firstTimeOnBoardingShown",
                            false
                        )
                    )
                    CastUtils.priceFormatEnabled = true
                    val intent = Intent(activity, LanguageActivity::class.java)
                    intent.putExtra("cameFromSplash", true)
                    activity.startActivity(
                        intent
                    )
                }
            } else {
                if (activity.cameFromOnBoarding) {
                    CastUtils.priceFormatEnabled = true
                    (Intent(activity, HomeActivity::class.java)).let {
                        activity.startActivity(
                            it
                        )
                    }
                } else if (activity.intent.getBooleanExtra("wasLaunchedFromHome", false)) {
                    Intent().apply {
                        putExtra(
                            "wasLaunchedFromHome",
                            activity.intent.getBooleanExtra("wasLaunchedFromHome", false)
                        )
                        // The result intent echoes "wasLaunchedFromHome" back to the caller;
                        // finish below then delivers it.
                        activity.setResult(Activity.RESULT_OK, this)
                    }
                } else if (!activity.cameFromOnPause) {
                    // Opens HomeActivity together with the interstitial ad
                    ActivityLauncher.launchWithAd(
                        activity,
                        Intent(activity, HomeActivity::class.java),
                        AdsManager.interstitialAd
                    )
                    return
                }
                activity.finish()
            }
        }
    }
}
