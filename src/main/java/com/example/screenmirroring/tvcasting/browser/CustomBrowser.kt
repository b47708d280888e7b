/*
 * Sets up a screen that inflates its layout through view binding, shows or hides a premium badge
 * by purchase state, wires each shortcut button to a BrowserShortcutClickListener and may load a
 * collapsible banner ad. All of this happens in onCreate. The binding field is assigned there
 * before any view is touched, which is why the later !! accesses hold. Purchase state is read
 * twice, once for the badge and again for the ad decision, so a user with either a subscription or
 * a lifetime purchase sees the badge hidden and gets no banner.
 */
package com.example.screenmirroring.tvcasting.browser

import com.example.screenmirroring.R
import utils.ViewUtils
import navigation.ActivityLauncher
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads2.AdsBannerLoader
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.browser.AdBannerListener
import app.databinding.BrowserBinding
import app.ui2.BrowserShortcutClickListener
import com.bumptech.glide.f_2
import base.BannerHost

class CustomBrowser : BannerHost() {
    /**
     * Null until onCreate inflates the layout. It is public and mutable, so other code can reach
     * the views once creation has run.
     */
    var binding: BrowserBinding? = null

    /**
     * Starts the given intent through ActivityLauncher and hands the launcher the current
     * AdsManager.interstitialAd along with it.
     */
    fun openHowToUse(intent: Intent) {
        ActivityLauncher.launch(this, intent, AdsManager.interstitialAd)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrowserBinding.inflate(layoutInflater)
        setContentView(binding!!.rootlayout)
        // Either purchase type counts as premium. The badge is hidden when at least one flag is
        // set and shown only when both are false.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            binding?.premiumAnimation?.let { ViewUtils.hide(it) }
        } else {
            binding?.premiumAnimation?.let { ViewUtils.show(it) }
        }

        // The number passed to each listener selects the action it performs
        binding?.backButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        // Each code from 0 to 13 goes to exactly one button in this method, so reusing a code
        // would make two buttons perform the same action.
        binding?.premiumButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                5
            )
        )
        binding?.voiceButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                6
            )
        )
        binding?.homeButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                7
            )
        )
        binding?.howToUseButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                8
            )
        )
        binding?.seventhShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                9
            )
        )
        binding?.fifthShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                10
            )
        )
        binding?.sixthShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                11
            )
        )
        binding?.secondShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                12
            )
        )
        binding?.firstShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                13
            )
        )
        binding?.thirdShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                1
            )
        )
        binding?.fourthShortcut?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                2
            )
        )
        binding?.tabsButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                3
            )
        )
        binding?.searchButton?.setOnClickListener(
            BrowserShortcutClickListener(
                this,
                4
            )
        )

        // A banner is requested only when all four checks pass: the f_2.g0 check, the browser
        // banner preference, no subscription and no lifetime purchase. If any one fails, the ad
        // container is hidden instead.
        if (f_2.g0(this) && AppPreferences.browserBannerEnabled && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            // The !! here cannot fail, because binding was assigned earlier in this same method.
            AdsBannerLoader(29).loadCollapsibleBanner(
                context = this,
                adShimmer = binding!!.adLoader,
                adLayout = binding!!.adLayoutIt,
                getString(R.string.browser_banner_ad_unit_id),

                listener = AdBannerListener(this, 2)

            )
        } else {
            // GONE removes the ad area from the layout so it takes no space, rather than leaving
            // an empty slot.
            binding?.adLayoutIt?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Action code given to the back button. The other buttons use the literal codes 1 to 13.
         */
        const val DEFAULT_VALUE = 0
    }
}
