package com.example.screenmirroring.ui.activities.appsgames

import app.ui.adapter.TabsPagerAdapter
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.errors.BannerAdView
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import app.databinding.ViewPagerTabsBinding
import navigation.ActivityLauncher
import utils.collapse
import utils.getAdaptiveAdSize
import utils.hide
import utils.setSafeClickListener
import utils.show

/**
 * Activity displaying a list of installed apps and games.
 *
 * This activity manages a tabbed user interface for apps and games,
 * handling navigation between tabs and the banner ad area.
 */
class AppGamesListActivity : InjectedActivity<ViewPagerTabsBinding>(10, ViewPagerTabsBinding::inflate) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding4 by lazy { Any() }

    /**
     * Steps back to the previous tab, or hands over to [ActivityLauncher] on the first tab.
     */
    override fun onContentReady() {
        // Skip while an ad is loading or a popup is shown
        if (CastUtils.adLoadPending || CastUtils.popupShown) return
        // check if it is first tab
        if (binding.appsFragViewPager.currentItem != 0) {
            // Moves one tab left. This only runs when the current index is above 0, so the pager
            // never goes below the first tab.
            binding.appsFragViewPager.currentItem = binding.appsFragViewPager.currentItem - 1
        } else {
            // On the first tab there is no earlier tab to step back to, so the interstitial path
            // is used instead.
            ActivityLauncher.showInterstitial(
                this,
                AdsManager.interstitialAd
            )
        }
    }

    /**
     * Performs operations that should occur after the content view has been set up and theming has been applied.
     */
    override fun onThemeApplied() {
        // Set up ViewPager adapter and TabLayout
        binding.let { binding ->
            // Initialize TabsPagerAdapter with supportFragmentManager
            val tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, this, 0)
            binding.appsFragViewPager.adapter = tabsPagerAdapter
            // Must come after the adapter assignment, because setupWithViewPager builds the tabs
            // from the pager's adapter at this call.
            binding.tabLayout.setupWithViewPager(binding.appsFragViewPager)
        }
        binding.toolbarBinding.title.text = getString(R.string.apps_games)
        binding.toolbarBinding.screenMirrorButton.setSafeClickListener {
        }
        binding.toolbarBinding.icon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Check if the subscription has been billed and update UI accordingly
        val subscriptionState =
            (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)

        (binding.toolbarBinding.proIcon as LottieAnimationView).apply {
            if (subscriptionState) show() else hide()
        }

        try {
            // Runs again on every premium-status emission, so a purchase made while this screen is
            // open updates the banner container. The network is read again each time because it
            // may have changed since the screen opened.
            PurchaseManager.premiumStatus.observe(this) {
                val hasBilledAppsGames =
                    (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)
                val cm =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork

                val frame =
                    cm.getNetworkCapabilities(network)
                val bottomView = binding.bannerLayoutContainer
                // The container shows only when all of these hold: the active network has Wi-Fi,
                // cellular or Ethernet transport, home ads are enabled, and neither a subscription
                // nor a lifetime purchase is held. Null capabilities, meaning no active network,
                // hide it.
                if (frame != null && (frame.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || frame.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || frame.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )) && AppPreferences.isHomeAdEnable && !hasBilledAppsGames
                ) {
                    bottomView.show()
                } else {
                    bottomView.hide()
                }
            }
        } catch (e: Exception) {
        }


        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork

        val frame =
            cm.getNetworkCapabilities(network)
        val bottomView = binding.bannerLayoutContainer

        // Applies the same rule once right away, so the container has the right visibility before
        // any premium-status emission arrives.
        if (frame != null && (frame.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || frame.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || frame.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            )) && AppPreferences.isHomeAdEnable && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime
        ) {
            bottomView.show()
        } else {
            bottomView.hide()
        }


// FOR BANNER ADSSSSS
        if (AppPreferences.isHomeAdEnable && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            Log.d("ADLOADINGONHOME", "loadAdaptiveBannerAds: ")
            val frameLayout = binding.contentBinding.adContainerView as FrameLayout
            val adView = BannerAdView(this)
            frameLayout.addView(adView)
            // The adaptive size and unit id are set on the ad before it is passed to the loader.
            val adSize = this.getAdaptiveAdSize()
            adView.setAdSize(adSize)
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            BannerAdLoader.showBannerAd(
                binding.view,
                frameLayout,
                binding.footerLayout,
                adView
            )

        } else {
            (binding.contentBinding.adContainerView as FrameLayout).visibility = View.INVISIBLE
            (binding).footerLayout.visibility = View.INVISIBLE
            binding.view.collapse()
        }

        // Hide the ad area when there is no network
        val cmm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val cap =
            cmm.getNetworkCapabilities(cmm.activeNetwork)
        // Runs after the banner block, so with no usable transport it hides the footer even when a
        // banner was just attached above.
        if (cap == null || (!cap.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) && !cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !cap.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))
        ) {
            // Set the visibility of the footerLayout to invisible.
            binding.footerLayout.visibility = View.INVISIBLE
            binding.view.collapse()
        }
    }

    /**
     * Called when an activity, which was launched using an intent, returns to the previous activity.
     * This method can be overridden to handle the result of the launched activity.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(), which allows you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (default value is null).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled here. Every result still goes to the
        // superclass call above first.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (data != null) {
                val newInt =
                    data.getBooleanExtra("wasLaunchedFromMirror", false)
                val subscriptionState =
                    (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)
                // The runnable is posted on the main looper with a 100 ms delay, and only when the
                // result says it was launched from mirror and no purchase is held.
                val high = android.os.Handler(Looper.getMainLooper())
                if (newInt) {
                    if (!subscriptionState) {
                        val runnable = Runnable {
                        }
                        high.postDelayed(runnable, 100)
                    }
                }
            }
        }
    }
}
