/*
 * Hosts an in-app browser that finds video links in loaded pages and hands a chosen one to a cast
 * device. onCreate applies window insets, sets the title, loads the start page through
 * setupWebView, and wires the toolbar, menu and banner ad. After each page load, injected
 * JavaScript passes the src of video and source elements to the object registered as Android. A
 * later result for request 1352 reads videoUrl, checks its extension and calls castVideo.
 * castVideo starts playback on the shared CastViewModel and opens the player screen.
 */
package com.example.screenmirroring.tvcasting.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.databinding.ActivityCastingBinding

import app.ui2.BrowserNavClickListener
import app.ui2.VideoLinkBridge

import webclient.BrowserChromeClient
import webclient.BrowserWebViewClient

import app.cast.CastViewModel

import utils.adaptiveBannerSize
import utils.collapse
import utils.hide
import utils.show

import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity

import base.BannerHost

import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager

import app.ads.errors.BannerAdView

import org.koin.android.ext.android.inject

class MediaCastingBrowserActivity : BannerHost() {

    /**
     * Inflated on first access; onCreate calls setContentView(binding.root) before any view in it
     * is used.
     */
    val binding by lazy { ActivityCastingBinding.inflate(layoutInflater) }
    /**
     * Read by onActivityResult as the link to cast; it is not assigned in this class, and when it
     * is null that handler returns without casting.
     */
    var videoUrl: String? = null
    var pageUrl: String? = null
    /**
     * Comes from the Koin singleton in mainModule, so this screen sees the same connectingDevice
     * as every other injector of CastViewModel.
     */
    val castController by inject<CastViewModel>()

    fun castVideo(url: String) {
        try {
            // playMedia runs first; if connectingDevice is null the !! throws, the catch only logs
            // it, and the player screen is not opened.
            CastViewModel.playMedia(url, castController.connectingDevice!!)

            // Extras tell the player that the stream came from the browser, give its URL, and mark
            // it as a video.
            val intent = Intent(this, CastingMediaPlayerActivity::class.java).apply {
                putExtra("isFromBrowser", true)
                putExtra("serverVideoUrl", url)
                putExtra("type", "video")
            }
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("MediaCastingBrowser", "Error casting video", e)
        }
    }

    /**
     * Set up the WebView with proper settings and client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(url: String?) {
        val webView = binding.webView

        // JavaScript must be on for the onPageFinished scan to run; media may start playing
        // without a user gesture.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        // Alert, confirm and prompt dialogs raised by pages go to HtmlDialogHelper, which receives
        // the JS result handle to complete.
        webView.webChromeClient = BrowserChromeClient(
            onProgressChanged = { },
            onShowAlert = { message, result -> HtmlDialogHelper.handleJsAlert(this, message, result) },
            onShowConfirm = { message, result -> HtmlDialogHelper.handleJsConfirm(this, message, result) },
            onShowPrompt = { message, defaultValue, result ->
                HtmlDialogHelper.handleJsPrompt(this, message, defaultValue, result)
            }
        )

        // After each page finishes, the script collects the src of every video element and of
        // every source element with a src attribute, then calls Android.processVideoLinks once per
        // URL. It relies on the interface added below under that name.
        webView.webViewClient = BrowserWebViewClient(
            onPageStarted = { Unit },
            onPageFinished = { webView.evaluateJavascript("document.querySelectorAll('video[src],source[src]').forEach(function(e){Android.processVideoLinks(e.src)})", null) }
        )

        // Registered under the exact name the injected script calls, before any page is loaded
        // below.
        webView.addJavascriptInterface(VideoLinkBridge(this), "Android")

        // With a null URL the settings and clients are still set but nothing loads; history is
        // cleared first so back navigation cannot return to earlier pages.
        if (url != null) {
            webView.clearHistory()
            webView.loadUrl(url)
        }
    }


    /**
     * Casts the detected video once request 1352 comes back with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1352 together with RESULT_OK leads to a cast; other codes and
        // cancelled results are ignored.
        if (requestCode != 1352) {
            return
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val url = videoUrl ?: return

        if (url.endsWith(".mp4") || url.endsWith(".m3u8")) {
            castVideo(url)
        } else {
            Toast.makeText(this, getString(R.string.unsupported_video_format), Toast.LENGTH_SHORT)
                .show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Either a subscription or a lifetime purchase shows the pro icon.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            binding.proIcon.show()
        } else {
            binding.proIcon.hide()
        }

        val root = findViewById<View>(R.id.root_layout_to_move)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Get URL from intent
        pageUrl = intent.getStringExtra("url") ?: "https://www.google.com"
        val pageTitle = intent.getStringExtra("title") ?: getString(R.string.browser)
        binding.titleText.text = pageTitle
        // A missing url extra falls back to the Google home page, so setupWebView always receives
        // a non-null URL here.
        setupWebView(pageUrl)
        // The same listener class serves several buttons, told apart by the integer passed along
        // with this activity.
        binding.backButton.setOnClickListener(BrowserNavClickListener(this, 3))
        binding.forwardButton.setOnClickListener(BrowserNavClickListener(this, 4))
        binding.refreshButton.setOnClickListener(BrowserNavClickListener(this, 2))
        binding.homeButton.setOnClickListener { binding.webView.loadUrl("https://www.google.com") }
        binding.menuButton.setOnClickListener {
            androidx.appcompat.widget.PopupMenu(this, it).apply {
                menu.add(getString(R.string.copy_url))
                menu.add(getString(R.string.share))
                menu.add(getString(R.string.add_to_history))
                // Items are matched by title text against the same string resources used to add
                // them.
                setOnMenuItemClickListener { item ->
                    when (item.title) {
                        getString(R.string.copy_url) -> {
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // webView.url is null until a page has loaded, and it is passed as it
                            // is.
                            val clip = ClipData.newPlainText("URL", binding.webView.url)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(this@MediaCastingBrowserActivity, getString(R.string.url_copied), Toast.LENGTH_SHORT).show()
                            true
                        }
                        getString(R.string.share) -> {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, binding.webView.url)
                            }
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                            true
                        }
                        getString(R.string.add_to_history) -> {
                            // A null URL is stored as an empty string. It is paired with the
                            // toolbar title, which is set only from the intent and not from the
                            // page.
                            app.ui.MyApp.instance.dataManager.addBrowserHistory(
                                binding.webView.url ?: "",
                                binding.titleText.text?.toString() ?: ""
                            )
                            Toast.makeText(this@MediaCastingBrowserActivity, getString(R.string.added_to_history), Toast.LENGTH_SHORT).show()
                            true
                        }
                        else -> false
                    }
                }
            }.show()
        }
        binding.castButton.setOnClickListener(BrowserNavClickListener(this, 5))


        // Ads are hidden for paying users or when preferences turn them off; otherwise a banner
        // view is created and handed to BannerAdLoader.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime || !AppPreferences.adsEnabled) {
            (binding.adContainer?.adFrame as FrameLayout?)?.visibility = View.INVISIBLE
            binding.adLayout?.visibility = View.INVISIBLE
            binding.adPlaceholder?.visibility = View.GONE
            binding.adSpace?.collapse()
        } else {

            Log.d("ADLOADINGONHOME", "loadAdaptiveBannerAds: ")
            val adContainer = binding.adContainer?.adFrame as FrameLayout?
            val adView = BannerAdView(this).apply {
                adContainer?.addView(this)
                setAdSize(adaptiveBannerSize(this@MediaCastingBrowserActivity))
                adUnitId = "ca-app-pub-0000000000000000/0000000000"
            }

            val handler = BannerAdLoader.handler

            // adContainer!! requires the ad frame to exist in this layout whenever ads are shown.
            BannerAdLoader.showBannerAd(binding.adSpace, adContainer!!, binding.adLayout, adView)

        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Counts as online only with an active network over Wi-Fi, cellular or Ethernet; with no
        // active network the capabilities are null, which gives false.
        val isConnected =
            capabilities != null && (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))

        // Runs after the ad branch, so with no connection it collapses the ad area even if a
        // banner was just set up.
        if (!isConnected) {
            binding.adLayout?.visibility = View.INVISIBLE
            binding.adPlaceholder?.visibility = View.GONE
            binding.adSpace?.collapse()
        }
    }
}
