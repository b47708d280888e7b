/*
 * Shows a menu screen with three cards that each open a different playlist or URL activity behind
 * an interstitial ad, plus a back image that closes the screen. A large native ad is loaded into
 * the first card once the layout is bound. The ad card and footer are hidden when there is no
 * usable network or the load fails. The companion object repeats the same click actions as static
 * functions taking the activity.
 */
package com.example.screenmirroring.iptv.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle

import app.ads3.AdsManager
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.PhotoCardGridBinding
import app.ads.errors.LoadAdError

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import i.n_2
import navigation.ActivityLauncher
import utils.hide
import utils.show

class AddPlaylistsActivity : n_2() {

    /**
     * Set in onCreate before any listener or ad call runs; loadNativeAd and its callbacks reach
     * every view through it.
     */
    private var binding: PhotoCardGridBinding? = null

    private fun loadNativeAd() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result is treated by the check below the same as having no Wi-Fi, cellular or
        // Ethernet transport.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Only request an ad over Wi-Fi, cellular or Ethernet
        if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            // Offline path: no request is made, and both the ad card and the footer are hidden.
            binding?.firstCard?.hide()
            binding?.footerLayout?.hide()
            return
        }
        // Clears any ad left from an earlier load, so a stale value cannot pass the check in
        // onAdLoaded.
        NativeAdLoader.nativeAd = null
        // The `!!` means this throws if the binding or its content binding is missing, so this
        // method must run after onCreate has set binding.
        val nativeAdView: NativeAdView = binding?.contentBinding!!.adViewLargeUnified
        NativeAdLoader.loadLargeNativeAd(
            nativeAdView,
            this@AddPlaylistsActivity, object : NativeAdListener {

                override fun onAdLoaded(nativeAd: NativeAd) {
                    // On success the ad card and its ad view are shown and the footer is hidden
                    // before the ad is filled in.
                    binding?.firstCard?.let { nativeAdBox ->
                        nativeAdBox.show()
                    }
                    binding?.contentBinding?.adViewLargeUnified?.let { nativeAdLayout ->
                        nativeAdLayout.show()
                    }
                    binding?.footerLayout?.hide()

                    // The view is filled with the nativeAd passed to this callback, but only when
                    // the loader also holds an ad; otherwise the card is hidden again.
                    if (NativeAdLoader.nativeAd != null) {
                        val nativeAdView: NativeAdView = binding?.contentBinding!!.adViewLargeUnified
                        NativeAdLoader.populateLargeNativeAdView(
                            nativeAd,
                            nativeAdView,
                            this@AddPlaylistsActivity
                        )

                    } else {
                        binding?.firstCard?.hide()
                    }
                }

                // On failure the screen matches the offline case: ad card and footer both hidden.
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    binding?.firstCard?.hide()
                    binding?.footerLayout?.hide()
                }
            })
    }

    /**
     * Binding is assigned and set as content before listeners and loadNativeAd run, because both
     * read views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = PhotoCardGridBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.root)
        binding?.apply {

            // The back image only finishes this activity; no ad is shown.
            photoImage.setOnClickListener {
                finish()
            }

            // The card names do not follow the screen order: the fourth card opens
            // PlaylistByFileActivity, the second opens PlayListByUrlActivity, and the third opens
            // PlayWithUrlActivity.
            fourthCard.setOnClickListener {
                ActivityLauncher.launchWithAd(
                    this@AddPlaylistsActivity,
                    Intent(this@AddPlaylistsActivity, PlaylistByFileActivity::class.java),
                    AdsManager.interstitialAd
                )
            }
            secondCard.setOnClickListener {
                ActivityLauncher.launchWithAd(
                    this@AddPlaylistsActivity,
                    Intent(this@AddPlaylistsActivity, PlayListByUrlActivity::class.java),
                    AdsManager.interstitialAd
                )
            }

            thirdCard.setOnClickListener {

                ActivityLauncher.launchWithAd(
                    this@AddPlaylistsActivity,
                    Intent(
                        this@AddPlaylistsActivity, PlayWithUrlActivity::class.java
                    ), AdsManager.interstitialAd
                )
            }
        }

        // Runs last so the ad view inside contentBinding is already inflated.
        loadNativeAd()
    }


    /** The screen's click actions, by the names its click listener calls them. */
    companion object {
        /** The back image closes the screen. */
        @JvmStatic
        fun finishActivity(activity: AddPlaylistsActivity, view: android.view.View) = activity.finish()

        /**
         * Same launch as the fourth card's listener in onCreate; the view argument is not read.
         */
        @JvmStatic
        fun openPlaylistByFile(activity: AddPlaylistsActivity, view: android.view.View) =
            ActivityLauncher.launchWithAd(activity, Intent(activity, PlaylistByFileActivity::class.java), AdsManager.interstitialAd)

        /**
         * Same launch as the second card's listener; the view is ignored.
         */
        @JvmStatic
        fun openPlaylistByUrl(activity: AddPlaylistsActivity, view: android.view.View) =
            ActivityLauncher.launchWithAd(activity, Intent(activity, PlayListByUrlActivity::class.java), AdsManager.interstitialAd)

        /**
         * Same launch as the third card's listener; the view is ignored.
         */
        @JvmStatic
        fun openPlayWithUrl(activity: AddPlaylistsActivity, view: android.view.View) =
            ActivityLauncher.launchWithAd(activity, Intent(activity, PlayWithUrlActivity::class.java), AdsManager.interstitialAd)
    }
}
