/*
 * Shows a web page inside an embedded WebView, under a header and next to an optional adaptive
 * banner. onCreate does all the work in order: it sets the header, fits the root view to the
 * system bars and keyboard, loads the page from the "url" and "title" extras, and wires several
 * views to open AdActivity, going through an interstitial when one is ready. Back presses walk the
 * WebView history before the screen closes. Whether the bottom banner area stays visible depends
 * on a preference flag, the purchase state and a connectivity check that runs last.
 */
package com.example.screenmirroring.chromecast.browser

import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager
import app.ads.errors.BannerAdView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.Base
import com.example.screenmirroring.chromecast.R
import app.databinding.AdContainerBinding
import app.databinding.CardItemBinding
import app.databinding.LottieCardBinding
import androidx.constraintlayout.widget.ConstraintLayout
import navigation.ActivityLauncher
import utils.adaptiveAdSize
import utils.collapse
import utils.hide
import utils.show

class BrowserViewActivity : Base() {


    /**
     * Set once in onCreate; header, ad container and web view are reached through casts of its
     * sub-bindings, so each access is null-safe.
     */
    var binding: LottieCardBinding? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = LottieCardBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The header animation is shown only when the user has neither a subscription nor a
        // lifetime purchase.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            (binding?.headerBinding as CardItemBinding?)?.animation?.hide()
        } else {
            (binding?.headerBinding as CardItemBinding?)?.animation?.show()
        }

        val root = findViewById<View>(R.id.main)
        // Pads the top by the status bar height and the bottom by the keyboard height while the
        // keyboard is open, else 0; e.g. top 24 and keyboard 300 gives padding (0, 24, 0, 300).
        // Left and right always stay 0. Returning the insets unchanged passes them on to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            if (imeVisible.bottom > 0) {
                view.setPadding(0, systemBarsTop, 0, imeVisible.bottom)
            } else {
                view.setPadding(0, systemBarsTop, 0, 0)
            }
            insets
        }

        // Each missing extra falls back to a fixed default, so the screen still opens with an
        // empty intent.
        val urlToLoad = intent?.getStringExtra("url") ?: "https://www.google.com"
        val titleToShow = intent?.getStringExtra("title") ?: getString(R.string.browserApp)


        (binding?.headerBinding as CardItemBinding?)?.title?.text = titleToShow
        (binding?.headerBinding as CardItemBinding?)?.badge?.show()

        (binding?.webView as WebView?)?.settings?.apply {
            // Pages that depend on scripts or on web storage need these two settings to work.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        (binding?.webView as WebView?)?.webViewClient = object : WebViewClient() {
            // Returning false keeps every link inside this WebView rather than handing it to
            // another app.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return false
            }
        }
        (binding?.webView as WebView?)?.loadUrl(urlToLoad)

        // Closes this screen before opening AdActivity, with the interstitial when one is
        // available, and asks for a fresh interstitial one second later on the main thread.
        binding?.overlayView?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            finish()
            if (AdsManager.isInterstitialAdAvailable) {
                ActivityLauncher.launch(
                    this,
                    Intent(this, AdActivity::class.java), AdsManager.interstitialAd
                )
            } else {
                startActivity(Intent(this, AdActivity::class.java))
            }
            Handler(Looper.getMainLooper()).postDelayed({
                AdsManager.loadInterstitialAd(this)
            }, 1000)
        }
        // Unlike the overlay, this keeps the screen open and sets the interstitial flag only when
        // an ad is actually available.
        binding?.imageView?.setOnClickListener {
            if (AdsManager.isInterstitialAdAvailable) {
                AdsManager.hasInterstitialAdShow = true

                ActivityLauncher.launch(
                    this,
                    Intent(this, AdActivity::class.java), AdsManager.interstitialAd
                )
            } else {
                startActivity(Intent(this, AdActivity::class.java))
            }
        }

        (binding?.headerBinding as CardItemBinding?)?.icon?.setOnClickListener {
            // Finishes the screen only on the interstitial path; the plain start leaves it open,
            // and no new interstitial is requested afterwards.
            if (AdsManager.isInterstitialAdAvailable) {
                AdsManager.hasInterstitialAdShow = true
                finish()
                ActivityLauncher.launch(
                    this,
                    Intent(this, AdActivity::class.java), AdsManager.interstitialAd
                )
            } else {
                startActivity(Intent(this, AdActivity::class.java))
            }
        }
        // Same flow as the overlay click: flag, finish, open AdActivity, then reload the
        // interstitial after one second.
        binding?.dividerView?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            finish()
            if (AdsManager.isInterstitialAdAvailable) {
                ActivityLauncher.launch(
                    this,
                    Intent(this, AdActivity::class.java), AdsManager.interstitialAd
                )
            } else {
                startActivity(Intent(this, AdActivity::class.java))
            }
            Handler(Looper.getMainLooper()).postDelayed({
                AdsManager.loadInterstitialAd(this)
            }, 1000)
        }
        // Same flow as the overlay and divider clicks.
        binding?.badgeView?.setOnClickListener {
            AdsManager.hasInterstitialAdShow = true
            finish()
            if (AdsManager.isInterstitialAdAvailable) {
                ActivityLauncher.launch(
                    this,
                    Intent(this, AdActivity::class.java), AdsManager.interstitialAd
                )
            } else {
                startActivity(Intent(this, AdActivity::class.java))
            }
            Handler(Looper.getMainLooper()).postDelayed({
                AdsManager.loadInterstitialAd(this)
            }, 1000)
        }

        // The callback is created enabled, so it handles every back press while this activity is
        // active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A missing web view counts as "cannot go back", so back then closes the screen.
                if ((binding?.webView as WebView?)?.canGoBack()?: false) {
                    (binding?.webView as WebView?)?.goBack()
                } else {

                    finish()
                }
            }
        })

        // The banner is requested only when the browser banner preference is on and there is no
        // subscription or lifetime purchase.
        if ((AppPreferences.browserBannerEnabled)
            && PurchaseManager.hasSubscription.not()
            && PurchaseManager.hasLifetime.not()
        ) {
            Log.d("ADLOADINGONHOME", "loadAdaptiveBannerAds: ")

            // The container must exist, because it is force-unwrapped when passed to the banner
            // loader below.
            val adContainer =
                (binding?.animationBinding as AdContainerBinding?)?.adContainer
            // The view is added to the container first, then given an adaptive size and its unit
            // id before it is handed to BannerAdLoader.
            val adView = BannerAdView(this).apply {
                adContainer?.addView(this)
                this.setAdSize(adaptiveAdSize(this@BrowserViewActivity))
                this.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            }
            BannerAdLoader.showBannerAd(
                binding?.placeholderView,
                adContainer!!,
                binding?.bottomView as ConstraintLayout?,
                adView
            )
        } else {

            (binding?.animationBinding as AdContainerBinding?)?.adContainer?.visibility = View.INVISIBLE
            // Without a banner, the ad container and bottom view stay invisible, so they keep
            // their layout space. The footer is removed and the placeholder collapses.
            binding?.bottomView?.visibility = View.INVISIBLE
            binding?.footerLayout?.visibility = View.GONE
            binding?.placeholderView?.collapse()
        }

        // Counts as online only when the active network has Wi-Fi, cellular or Ethernet transport.
        // Null capabilities, as with no active network, mean offline.
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)

        val isOnline = capabilities != null && (
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
                )

        // Without a connection the banner area is hidden
        if (!isOnline) {
            // This runs after the banner branch, so when offline it hides the bottom area even if
            // a banner was just requested.
            binding?.bottomView?.visibility = View.INVISIBLE
            binding?.footerLayout?.visibility = View.GONE
            binding?.placeholderView?.collapse()
        }

    }
}
