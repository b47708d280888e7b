/*
 * Hosts three video tabs in a ViewPager with a linked TabLayout, plus a large native ad for
 * non-premium users on a connected network. onContentReady records a back-button event. When no ad
 * load or popup is pending in CastUtils, it moves one tab left, or launches the how-to-use screen
 * from the first tab. The premium status observer registered in onThemeApplied is removed again in
 * onDestroy. A successful result for request 110 flagged wasLaunchedFromMirror schedules the
 * premium dialog for users without a purchase.
 */
package com.example.screenmirroring.ui.activities.videos

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.videos.VideosAdListener
import navigation.ActivityLauncher
import navigation.SettingsActivityEntryPoint
import ads.HowToUseEntryPoint
import app.ui.adapter.TabsPagerAdapter
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.ads3.AdsManager
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import app.nordelio.ClickTimestamp
import app.databinding.VideosBinding
import utils.ViewUtils

class VideosActivity :
    InjectedActivity<VideosBinding>(24, VideosBinding::inflate) {

    override fun onContentReady() {
        ViewUtils.trackEvent(this, "videos_btn_back")
        ViewUtils.trackClick(this, "videos_btn_back", "backButton", "VideosActivity")
        // Example: from tab 2 the pager moves to tab 1, then to tab 0. A further call on tab 0
        // launches HowToUseEntryPoint instead of changing tabs.
        if (!CastUtils.adLoadPending && !CastUtils.popupShown) {
            // Step back through the tabs before leaving the screen
            if (binding.videoFragViewPager.currentItem != 0) {
                binding.videoFragViewPager.currentItem = binding.videoFragViewPager.currentItem - 1
            } else {
                ActivityLauncher.launch(this, HowToUseEntryPoint)
            }
        }
    }

    override fun onThemeApplied() {
        val realPagerAdapter = TabsPagerAdapter(
            supportFragmentManager,
            this,
            3
        )

        // The pager adapter is set before setupWithViewPager, so the tabs are populated from it
        // immediately.
        binding.apply {
            videoFragViewPager.adapter = realPagerAdapter
            tabLayout.setupWithViewPager(videoFragViewPager)
        }

        binding.toolbarBinding.title.text = getString(R.string.videos)
        binding.apply {
            // Both the mirror button and the toolbar icon open the settings screen; only the
            // button goes through ClickTimestamp.bindClick.
            ClickTimestamp.bindClick(toolbarBinding.screenMirrorButton) {
                ActivityLauncher.launch(this@VideosActivity, SettingsActivityEntryPoint)
            }
            toolbarBinding.icon.setOnClickListener {
                ActivityLauncher.launch(this@VideosActivity, SettingsActivityEntryPoint)
            }
        }

        // One-time check: the pro icon is shown only for subscription or lifetime owners.
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            ViewUtils.hide(binding.toolbarBinding.proIcon)
        } else {
            ViewUtils.show(binding.toolbarBinding.proIcon)
        }

        try {
            // Only a premium emission changes the ad views, hiding them; a non-premium emission
            // leaves them as they are. Registration errors are swallowed.
            PurchaseManager.premiumStatus.observe(this) { isPremium ->
                if (isPremium) {
                    if (binding.cardView != null) {
                        ViewUtils.hide(binding.cardView)
                    }
                    if (binding.contentLayout != null) {
                        ViewUtils.hide(binding.contentLayout)
                    }
                }
            }
        } catch (e: Exception) {
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // isConnected is false when there is no active network (null capabilities) or when its
        // transport is none of Wi-Fi, cellular or Ethernet.
        val isConnected = capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
        if (isConnected) {
            NativeAdLoader.apply {
                // Resets the loader's shared container, then loads into nativeAd's unified view
                // with a VideosAdListener for this activity.
                nativeAdContainer = null
                loadLargeNativeAd(
                    binding.nativeAd!!.adViewLargeUnified as NativeAdView,
                    this@VideosActivity,
                    VideosAdListener(this@VideosActivity)
                )
            }
        } else {
            if (binding.cardView != null) {
                ViewUtils.hide(binding.cardView)
            }
            if (binding.contentLayout != null) {
                ViewUtils.hide(binding.contentLayout)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Drops every premium status observer tied to this activity; errors during removal are
            // ignored.
            PurchaseManager.premiumStatus.removeObservers(this)
        } catch (ignored: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 &&
            resultCode == RESULT_OK &&
            data?.getBooleanExtra("wasLaunchedFromMirror", false) == true
        ) {
            // Purchases are checked only after the request code, result and extra all match. The
            // dialog is then posted 100 ms later on the main looper with the string "Videos
            // Activity".
            if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                val delayHandler = Handler(Looper.getMainLooper())
                val run13 = Runnable {
                    AdsManager.showPremiumAd(
                        this@VideosActivity,
                        this@VideosActivity,
                        "Videos Activity",
                        R.layout.dialog_mirroring_cast
                    )
                }
                delayHandler.postDelayed(run13, 100)
            }
        }
    }
}
