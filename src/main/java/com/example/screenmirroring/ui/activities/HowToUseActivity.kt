/*
 * Shows the usage steps as a list and, when ads are enabled and the user has no purchase, places
 * an adaptive banner at the bottom. onThemeApplied builds the list items from the lazily created
 * steps, sets up the header and the back and next buttons, and sets the pro badge. It then either
 * loads the banner or collapses the ad area. A final network check hides the banner and footer
 * again when no Wi-Fi, cellular or Ethernet transport is present, even if a banner was set up just
 * before.
 */
package com.example.screenmirroring.ui.activities

import app.ui.adapter.MultiTypeAdapter
import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import app.ads.errors.BannerAdView
import com.example.screenmirroring.R
import app.databinding.ActivityHowToUseBinding
import utils.getAdSize
import utils.hide
import utils.remove
import utils.show
import app.ui.handlers.HowToUseClickListener
import app.ui.handlers.InjectedActivity
import models.StepsItem
import app.model.InfoItem

class HowToUseActivity : InjectedActivity<ActivityHowToUseBinding>(3, ActivityHowToUseBinding::inflate) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Built once per activity instance, on first access. Each step gets the LayoutID "0" or "1" at
     * random, and that value stays fixed for the life of the list.
     */
    private val stepsLazy = lazy {
        listOf(
            StepsItem(
                LayoutID = "${(0..1).random()}",
                descResId = R.string.step1_text,
                optionResId = R.string.option_1,
                step = 1
            ),
            StepsItem(
                LayoutID = "${(0..1).random()}",
                descResId = R.string.step2_text,
                optionResId = R.string.option_2,
                step = 2
            ),
            StepsItem(
                LayoutID = "${(0..1).random()}",
                descResId = R.string.step3_text,
                optionResId = R.string.option_3,
                step = 3
            ),
            StepsItem(
                LayoutID = "${(0..1).random()}",
                descResId = R.string.step4_text,
                optionResId = R.string.option_4,
                step = 4
            )
        )
    }

    private var stepsAdapter: MultiTypeAdapter? = null

    override fun onThemeApplied() {
        // Each step becomes an InfoItem with the option text first, the description second, and
        // the same tip drawable for all four.
        stepsAdapter = MultiTypeAdapter(this, stepsLazy.value.map { InfoItem(getString(it.optionResId), getString(it.descResId), R.drawable.how_to_use_tip1) })
        binding.stepsRecycler.adapter = stepsAdapter


        val titleText = getString(R.string.how_to_use)
        binding.headerBinding.titleText.text = titleText
        binding.headerBinding.screenMirrorButton.hide()

        binding.headerBinding.backButton.setOnClickListener(HowToUseClickListener(this,0))
        binding.nextButton.setOnClickListener(HowToUseClickListener(this, 1))


        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            binding.headerBinding.proIcon.hide()
        } else {
            binding.headerBinding.proIcon.show()
        }

        // Ads start here
        if (AppPreferences.adsEnabled && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            Log.d("ADLOADINGONHOME", "loadAdaptiveBannerAds: ")
            val adContainer = binding.adSection.adContainerView
            // The view is added to the container before its size and ad unit are set. It is then
            // passed, with the placeholder and the banner layout, to BannerAdLoader.showBannerAd.
            BannerAdView(this).run {
                adContainer.addView(this)
                // Inside run, plain this is the BannerAdView, so the qualified this is needed to
                // pass the activity to getAdSize.
                setAdSize(getAdSize(this@HowToUseActivity))
                setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                val handler = BannerAdLoader.handler
                BannerAdLoader.showBannerAd(binding.placeholderView, adContainer, binding.bannerLayout, this)
            }
        } else {
            // INVISIBLE keeps the container's and banner's space in the layout, while GONE on the
            // footer removes its space. The placeholder is taken out through the remove extension.
            binding.adSection.adContainerView.visibility = View.INVISIBLE
            binding.bannerLayout.visibility = View.INVISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.placeholderView.remove()
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // The connected branch is empty, so whatever the ad block above set up stays as it is.
        if (capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
        } else {
            // When offline, the banner is hidden and the footer collapsed even if the ad block
            // above had started loading a banner.
            binding.bannerLayout.visibility = View.INVISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.placeholderView.remove()
        }
    }
}
