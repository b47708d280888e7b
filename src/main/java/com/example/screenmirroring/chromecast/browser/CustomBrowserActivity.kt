/*
 * Shows the browser home screen: a header, navigation buttons to other browser screens, and fixed
 * site shortcuts that open BrowserViewActivity with "url" and "title" extras. Every button sets
 * AdsManager.hasInterstitialAdShow and then calls launchIfOnline. That method starts the target
 * through ActivityLauncher with the current interstitial, or shows a progress dialog when there is
 * no usable network. A collapsible banner is loaded at the bottom only when a set of conditions
 * hold; otherwise its layout is removed.
 */
package com.example.screenmirroring.chromecast.browser

import app.ads2.AdsBannerLoader
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.Base
import com.bumptech.glide.f_2
import com.example.screenmirroring.chromecast.R
import app.databinding.CustomBrowserBinding
import app.dialog2.ProgressDialog
import navigation.ActivityLauncher
import utils.hide
import utils.show

class CustomBrowserActivity : Base() {


    var binding: CustomBrowserBinding? = null
    /**
     * Built only on the first offline tap and reused for any later one.
     */
    val connectionDialog = lazy { ProgressDialog(this) }


    companion object {
        const val defaultValue = 0
    }

    /**
     * Only Wi-Fi and cellular transports count here, so an Ethernet-only connection is treated as
     * offline. No active network gives null capabilities, which also means offline.
     */
    fun launchIfOnline(intent: Intent) {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

        val isOnline = capabilities != null && (
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
                )

        if (isOnline) {
            ActivityLauncher.launch(this, intent, AdsManager.interstitialAd)
        } else
        {
            connectionDialog.value.showSafely()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomBrowserBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        // As in BrowserViewActivity, the header animation shows only for users without a
        // subscription or lifetime purchase.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            binding?.content?.animation?.hide()
        } else {
            binding?.content?.animation?.show()
        }

        binding?.content?.title?.text = getString(R.string.browserApp)
        binding?.content?.badge?.show()

        binding?.content?.icon?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserActivity::class.java))
        }
        binding?.homeButton?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            // With CLEAR_TOP, any activities above an existing HomeScreenActivity in the task are
            // closed rather than a new copy being stacked on top.
            launchIfOnline(Intent(this, HomeScreenActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        binding?.searchButton?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserSearchActivity::class.java))
        }
        binding?.shortcutFive?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            // The extra keys must match the "url" and "title" keys that BrowserViewActivity reads,
            // or it falls back to its defaults.
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://www.instagram.com/")
                putExtra("title", "Instagram")
            })
        }
        binding?.shortcutSix?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://www.facebook.com/")
                putExtra("title", "Facebook")
            })
        }
        binding?.shortcutTwo?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://www.youtube.com/")
                putExtra("title", "Youtube")
            })
        }
        binding?.shortcutOne?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://web.whatsapp.com")
                putExtra("title", "Whatsapp")
            })
        }
        binding?.shortcutFour?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://web.telegram.org")
                putExtra("title", "Telegram")
            })
        }
        binding?.shortcutThree?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://www.google.com/")
                putExtra("title", "Google")
            })
        }
        binding?.shortcutNine?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            launchIfOnline(Intent(this, BrowserViewActivity::class.java).apply {
                putExtra("url", "https://mail.google.com")
                putExtra("title", "Gmail")
            })
        }

        // All four conditions must hold for the banner to load; in every other case the layout is
        // removed.
        if (f_2.g0(this) && AppPreferences.bannerAdsEnabled
            && PurchaseManager.hasSubscription.not()
            && PurchaseManager.hasLifetime.not()
        ) {
            var adsLoader = AdsBannerLoader()
            // Both bindings are force-unwrapped, which is sound because binding is set earlier in
            // onCreate. The completion callback is left empty.
            adsLoader.loadCollapsibleBanner(
                this, binding!!.adLoader,
                binding!!.adLayoutIt, getString(R.string.myAdUnitId)
            ) {

            }

        } else {
            // GONE rather than INVISIBLE, so the banner area takes no space.
            binding?.adLayoutIt?.visibility = View.GONE
        }


    }
}
