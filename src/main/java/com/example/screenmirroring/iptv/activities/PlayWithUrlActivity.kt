/*
 * Screen where the user enters a stream URL and either casts it to a device or plays it in the
 * app, with a large native ad below. A play tap checks for an http or https prefix, then
 * CastDeviceDialog asks for the mode. Casting opens DiscoveryActivity for a result, and
 * onActivityResult passes the URL and the view model's connectingDevice to playMedia. Playing
 * locally starts IptvChannelsPlayerActivity through ActivityLauncher with the URL, a fixed channel
 * name and AdsManager.interstitialAd. The native ad is requested only when the active network has
 * Wi-Fi, cellular or ethernet transport; otherwise its card and shimmer are hidden.
 */
package com.example.screenmirroring.iptv.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import app.ads.errors.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads3.AdsManager
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import base.BannerHost
import databinding.PlayWithUrlBinding
import app.dialog2.CastDeviceDialog
import utils.gone
import utils.setDebouncedClickListener
import utils.showToast
import utils.visible
import navigation.ActivityLauncher
import org.koin.android.ext.android.inject
import app.cast.CastViewModel

class PlayWithUrlActivity : BannerHost() {
    /**
     * Set in onCreate; every later access uses safe calls or a non-null assertion on it.
     */
    var binding: PlayWithUrlBinding? = null
    /**
     * Matches DiscoveryActivity's result back to this screen in onActivityResult.
     */
    val REQUEST_CODE = 1001

    private val castViewModel: CastViewModel by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The URL is read from the field again here, not saved at tap time, so any edit made
            // while discovery was open is what gets cast. connectingDevice is asserted non-null,
            // so it must be set by the time RESULT_OK arrives or this throws.
            castViewModel.playMedia(
                binding?.etUrl?.text.toString().trim(), castViewModel.connectingDevice!!
            )
        }
    }

    @SuppressLint("WrongViewCast", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayWithUrlBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Pads rloBtComplementary by the system bar insets so its content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rloBtComplementary)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding?.btnBack?.setOnClickListener { view ->
            finish()
        }

        // A 700 ms debounce window guards against a double tap opening two dialogs.
        binding?.btnPlay?.setDebouncedClickListener(700L) {
            if (binding?.etUrl?.text.toString().trim().isUrl()) {
                CastDeviceDialog(this) { isCasting ->
                    if (isCasting) {
                        startActivityForResult(Intent(this, DiscoveryActivity::class.java), REQUEST_CODE)
                    } else {
                        val intent = Intent(this, IptvChannelsPlayerActivity::class.java)
                        intent.putExtra("url", binding?.etUrl?.text.toString().trim()) // Pass the URL
                        intent.putExtra(
                            "channel_name",
                            "IPTV Channel"
                        ) // Pass channel name
                        ActivityLauncher.launch(this, intent, AdsManager.interstitialAd)
                    }
                }.show()

            } else {
                showToast(getString(R.string.you_have_enter_wrong_url), 0)
            }
        }
        loadNativeAd()
    }

    private fun loadNativeAd() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Only request an ad over Wi-Fi, cellular or ethernet
        val isConnected = networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

        if (isConnected) {
            // Resets the shared loader field. onAdLoaded fills the view only if the field is
            // non-null again after this load.
            NativeAdLoader.nativeAd = null
            val nativeAdView = binding?.nativeAdLayout!!.adViewLargeUnified as NativeAdView
            NativeAdLoader.loadLargeNativeAd(
                nativeAdView,
                this,
                object : NativeAdListener {
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        binding?.adCardView?.visible()
                        val nativeAdView = binding?.nativeAdLayout?.adViewLargeUnified as? NativeAdView
                        nativeAdView?.visible()
                        binding?.shimmerContainer?.gone()
                        // If the loader's field is still null, the card is hidden even though a
                        // NativeAd object was delivered.
                        if (NativeAdLoader.nativeAd != null) {
                            val nativeAdView = binding?.nativeAdLayout!!.adViewLargeUnified as NativeAdView
                            NativeAdLoader.populateLargeNativeAdView(
                                nativeAd,
                                nativeAdView,
                                this@PlayWithUrlActivity
                            )
                        } else {
                            binding?.adCardView?.gone()
                        }
                    }

                    // Hides the shimmer as well as the card, so a failed load leaves no
                    // placeholder showing.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        binding?.adCardView?.gone()
                        binding?.shimmerContainer?.gone()
                    }
                })
        } else {
            binding?.adCardView?.gone()
            binding?.shimmerContainer?.gone()
        }
    }

    /**
     * Checks only the scheme prefix. The host and the rest of the string are not validated.
     */
    private fun String.isUrl(): Boolean {
        return startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)
    }

    /**
     * handleClick closes the screen just as the btnBack listener does, but takes the activity as a
     * parameter.
     */
    companion object {
        /** The back button's click: closes the screen. */
        @JvmStatic
        fun handleClick(activity: PlayWithUrlActivity, view: android.view.View) = activity.finish()
    }
}
