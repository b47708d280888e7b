/*
 * Hosts three mirroring tabs (browser, brands, mira cast) in a view pager linked to a tab layout,
 * under a toolbar with a pro icon, a back button and a screen-mirror button. Connection-state
 * messages from the base activity are copied into the view model's connectState. The mirror
 * button's visibility follows whether the session manager has a selected device, and it is
 * rechecked in onCreate and onResume. A BrowserStartAction extra in the launching intent, or in a
 * later one, starts the browser flow.
 */
package com.example.screenmirroring.chromecast.ui.activity

import O.b_2
import androidx.core.view.ViewCompat
import app.callbacks.MultiCallback
import app.cast.CastCallbacks
import connection.ConnectState
import androidx.activity.enableEdgeToEdge
import app.databinding.ActivityMirroringBinding
import app.di2.DependencyResolver
import app.selvirel.detail.BrandSelectFragment
import app.selvirel.detail.BrowserMirrorFragment
import app.selvirel.detail.MirrorFragment
import mirroring.BaseMirroringActivity
import mirroring.MirroringClickListener
import mirroring.MirroringInitializer
import mirroring.MirroringScreenLambda
import mirroring.MirroringStateHandler
import app.discovery.LiveDataObserver
import app.nordelio.LiveDataHub
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.service.BrowserStartAction
import app.service.ServiceIntent
import session.MirrorSessionManager
import app.tabs.SwitchLambda
import app.tabs.TabFragment
import app.tabs.TabPagerAdapter
import viewmodel.MirrorViewModel
import utils.ViewUtils
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.e_2
import com.example.screenmirroring.chromecast.R

class MirroringScreenActivity : BaseMirroringActivity(R.layout.activity_mirroring, 2) {

    /**
     * Built on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityMirroringBinding by lazy { MirroringScreenLambda(this, 0)() as ActivityMirroringBinding }
    /**
     * The view model is null until onCreate assigns it, so messages that arrive earlier reach only
     * the base class and are not stored in connectState.
     */
    override fun onServiceMessage(serviceMessage: ConnectState) {
        super.onServiceMessage(serviceMessage)
        viewModel?.let { it.connectState.value = serviceMessage }
    }
    var viewModel: MirrorViewModel? = null

    val themeHelper = lazy { MirroringInitializer.DIALOG_FACTORY() as app.dialog2.ConfirmDialogFragment }
    /**
     * Synchronized lazy. It is first read by updateMirrorButton during onCreate.
     */
    internal val mirrorState = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyResolver(this, 5)() as MirrorSessionManager }
    val castController = lazy { MirroringScreenLambda(this, 4)() as app.dialog2.WifiPromptDialog }
    val adapterHolder = lazy { MirroringScreenLambda(this, 2)() as app.dialog2.NoWifiCastDialog }


    companion object {
        var currentSource: String = ""
        /**
         * A getter with no backing field, so every read returns the current MirrorServer value
         * rather than a cached copy.
         */
        val browserUrl: String get() = app.mirror.MirrorServer.browserUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        viewModel = e_2.X(this).b(MirrorViewModel::class.java)


        setContentView(binding.root)

        val rootHugeSearch = findViewById<View>(R.id.toolbar_layout)
        // Edge-to-edge is enabled just above, so the toolbar layout needs its own insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(rootHugeSearch, MultiCallback(9))

        // Setup Subscription LOTTIE viewss
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.show(binding.toolbar.proIcon as LottieAnimationView)
        } else {
            ViewUtils.hide(binding.toolbar.proIcon as LottieAnimationView)
        }

        try {
            // If registration throws, the exception is swallowed and the icon keeps its initial
            // state.
            PurchaseManager.premiumStatus.observe(this, LiveDataObserver(2, MirroringStateHandler(this, 0)))
        } catch (_: Exception) {
        }

        // Check for internet.
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
        // Only Wi-Fi, cellular or Ethernet transports count as online. With no active network the
        // capabilities are null, and the billing branch is skipped.
        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET))) {
            if (AppPreferences.billingEnabled) {
                // The billing client is read only when a network is present and billing is
                // enabled.
                PurchaseManager.billingClient
            }
        }

        binding.toolbar.backButton.setOnClickListener(
            MirroringClickListener(
                this, 0
            )
        )

        // This is a single static slot, so the assignment replaces any listener set earlier.
        CastCallbacks.listener = MirroringStateHandler(this, 1)

        binding.toolbar.screenMirrorButton.setOnClickListener(
            MirroringClickListener(
                this, 1
            )
        )

        binding.toolbar.titleText.setText(getString(R.string.chromecast))

        // Called again in onResume, so the button reflects any device chosen while the activity
        // was paused.
        updateMirrorButton()

        val mirrorTabs = listOf(
            TabFragment(getString(R.string.browser), BrowserMirrorFragment()),
            TabFragment(getString(R.string.brands), BrandSelectFragment()),
            TabFragment(getString(R.string.mira_cast), MirrorFragment())
        )


        val tabLayout = binding.tabLayout
        val viewPager = binding.fragmentViewPager


        try {


            // A limit equal to the tab count (3) keeps every tab fragment alive, so switching tabs
            // does not recreate them.
            viewPager.offscreenPageLimit = mirrorTabs.size

            val adapter = TabPagerAdapter(supportFragmentManager, lifecycle, mirrorTabs, viewPager, tabLayout)
            adapter.attach(true, true)

            adapter.registry.observe(this, LiveDataObserver(1, SwitchLambda(0, null)))

        } catch (e: Exception) {
            // A failure in pager setup is printed, and onCreate continues with the rest of its
            // setup.
            e.printStackTrace()
        }

        // onCreate handles the intent that created the activity. onNewIntent handles the ones
        // delivered to an existing instance.
        val parcelable = intent?.getParcelableExtra<ServiceIntent?>("EXTRA_PARCELABLE")
        if (parcelable is BrowserStartAction) {
            BrowserStartAction.launch(this)
        }

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, androidx.fragment.app.P_2(4, this))


        // All three hub streams are observed with this activity as lifecycle owner, so their
        // observers stop when it is destroyed.
        LiveDataHub.castEvents.observe(this, LiveDataObserver(2, MirroringStateHandler(this, 2)))
        LiveDataHub.statusEvents.observe(this, LiveDataObserver(2, MirroringStateHandler(this, 3)))
        LiveDataHub.deviceEvents.observe(this, LiveDataObserver(2, MirroringStateHandler(this, 4)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val parcelable = intent?.getParcelableExtra<ServiceIntent?>("EXTRA_PARCELABLE")
        if (parcelable is BrowserStartAction) {
            BrowserStartAction.launch(this)
        }
    }

    fun updateMirrorButton() {
        // Reading value here triggers the lazy creation of the session manager on the first call.
        if (mirrorState.value.selectedDevice != null) {
            ViewUtils.show(binding.toolbar.screenMirrorButton)
            // SRC_IN replaces the icon's pixels with the madrone color and keeps the icon's alpha.
            binding.toolbar.screenMirrorButton.setColorFilter(b_2.a(this, R.color.madrone), PorterDuff.Mode.SRC_IN)
        } else {
            ViewUtils.hide(binding.toolbar.screenMirrorButton)
        }
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateMirrorButton()
    }
}
