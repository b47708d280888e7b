/*
 * Sets up a tabbed pager with a photos title, a button that opens the subscription entry point,
 * and a back icon. The pro icon is shown when PurchaseManager reports subscription or lifetime
 * access, and it is kept updated from the premium-status LiveData. If the active network has
 * Wi-Fi, cellular or Ethernet transport, a large native ad loads with ImagesAdListener; otherwise
 * the card and footer are hidden. onContentReady steps the pager back one tab at a time and hands
 * over to ExitHandler from the first tab.
 */
package com.example.screenmirroring.ui.activities.images

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.ads3.InterstitialAds
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.databinding.ImagesActivityBinding
import app.gallery.ImagesAdListener
import app.ui.adapter.TabsPagerAdapter
import app.ui.handlers.InjectedActivity
import navigation.ActivityLauncher
import app.util.ExitHandler
import app.util.SubscriptionEntryPoint
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HowToUseActivity

class ImagesActivity : InjectedActivity<ImagesActivityBinding>(13, ImagesActivityBinding::inflate) {

    override fun onThemeApplied() {
        binding?.let { binding ->
            binding.imageFragViewPager.adapter = TabsPagerAdapter(supportFragmentManager, this, 2)
            // Runs after the adapter is set, so the tabs are built from the adapter's pages.
            binding.tabLayout.setupWithViewPager(binding.imageFragViewPager)
            binding.cardBinding.title.text = getString(R.string.t_photos)
            ViewUtils.setOnClickWithLog(binding.cardBinding.screenMirrorButton) { ActivityLauncher.launch(this@ImagesActivity, SubscriptionEntryPoint.instance) }
            // Routes through onBackPressedDispatcher, so the icon takes the same path as the
            // system back action.
            binding.cardBinding.icon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            when {
                PurchaseManager.hasSubscription || PurchaseManager.hasLifetime -> ViewUtils.show(binding.cardBinding.proIcon)
                else -> ViewUtils.hide(binding.cardBinding.proIcon)
            }

            try {
                // The emitted value is ignored and both flags are re-read. Exceptions are
                // swallowed so that ad setup still runs.
                PurchaseManager.getPremiumStatus().observe(this@ImagesActivity) {
                    when {
                        PurchaseManager.hasSubscription || PurchaseManager.hasLifetime -> ViewUtils.show(binding.cardBinding.proIcon)
                        else -> ViewUtils.hide(binding.cardBinding.proIcon)
                    }
                }
            } catch (_: Exception) {}

            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Each check compares with true, so null capabilities (no active network) count as
            // disconnected.
            val isConnected = activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

            if (isConnected) {
                NativeAdLoader.nativeAd = null
                // nativeAdBinding is force-unwrapped, so a null binding throws when the device is
                // connected.
                val adView = binding.nativeAdBinding!!.adViewLargeUnified
                NativeAdLoader.loadLargeNativeAd(adView, this@ImagesActivity, ImagesAdListener(this@ImagesActivity))
            } else {
                binding.card?.let { ViewUtils.hide(it) }
                binding.footer?.let { ViewUtils.hide(it) }
            }
        }
    }

    override fun onContentReady() {
        ViewUtils.logEvent(this@ImagesActivity, "photos_btn_back")
        ViewUtils.logEventWithParams(this@ImagesActivity, "photos_btn_back", "backButton", "ImagesActivity")
        // For example, on tab 1 the pager moves to tab 0, and on tab 0 ExitHandler runs with the
        // interstitial instance. Nothing moves while adLoadPending or popupShown is set.
        if (!CastUtils.adLoadPending && !CastUtils.popupShown) {
            val viewPager = binding!!.imageFragViewPager
            if (viewPager.currentItem != 0) {
                viewPager.currentItem = viewPager.currentItem - 1
            } else {
                ExitHandler.handleExit(this@ImagesActivity, InterstitialAds.instance)
            }
        }
        // Both flags are cleared after every call, so a set flag blocks only one call.
        CastUtils.adLoadPending = false
        CastUtils.popupShown = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opens HowToUseActivity 100 ms later only for an OK result of request 110 with
        // "wasLaunchedFromMirror" true and neither hasSubscription nor hasLifetime set.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            data?.let {
                if (it.getBooleanExtra("wasLaunchedFromMirror", false)) {
                    if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            startActivity(Intent(this@ImagesActivity, HowToUseActivity::class.java))
                        }, 100)
                    }
                }
            }
        }
    }
}
