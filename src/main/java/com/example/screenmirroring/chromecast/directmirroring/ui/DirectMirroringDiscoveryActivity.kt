/*
 * Shows nearby cast targets, runs device discovery through the shared view model, and starts a
 * connection when the user picks one. onCreate wires the LiveData observers, the list adapter, an
 * optional collapsible banner, a network callback, a 10-second timeout action and the global
 * ConnectCallbacks hook. onDestroy clears the hook, unregisters the network callback, removes the
 * timeout and stops the search. refresh and onResume check cellular first, then Wi-Fi, and switch
 * between two bottom sheets; only refresh restarts discovery, and only when Wi-Fi is up.
 * connectDevice shows a full-screen loading dialog, records the chosen device and its CONNECTING
 * status in the view model, then connects according to the device type.
 */
package com.example.screenmirroring.chromecast.directmirroring.ui

import app.base.AdsBaseActivity
import app.cast.ConnectSdkDevice
import app.cast.DeviceInfo
import app.nordelio.CastUtils
import app.callbacks.MultiCallback
import app.compat.SelviRelDetailEntryPoint
import app.connect.ConnectCallbacks
import app.databinding.NativeAdBinding2
import app.ads2.AdsBannerLoader
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.browser.AdBannerListener
import app.nordelio.LiveDataHub
import app.discovery.ActivityCallback
import app.discovery.ActivityProvider
import app.discovery.ClickHandler
import app.discovery.DelayedAction
import app.discovery.LiveDataObserver
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog
import app.network2.MultiNetworkCallback
import app.tvcast.ConnectionMode
import app.tvcast.DeviceConnectListener
import app.tvcast.DirectMirroringViewModel
import app.tvcast.SamsungDevice
import app.ui.adapter.MultiTypeAdapter
import app.ui.dispatch.DeviceList
import app.util2.EdgeToEdgeUtils
import utils.ViewUtils
import compose.state.ParcelableMutableState
import coroutines.StateFactory
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

class DirectMirroringDiscoveryActivity : AdsBaseActivity() {
    val connectionState: ParcelableMutableState =
        StateFactory.createState(ConnectionMode.SEARCHING)


    val viewModel: DirectMirroringViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The app's one DirectMirroringViewModel (Koin single), so the TV picked here is the one
        // the Miracast tab and the mirror menu read.
        org.koin.java.KoinJavaComponent.get<DirectMirroringViewModel>(DirectMirroringViewModel::class.java)
    }

    /**
     * Lazy, so the sheet is built on first use; openInternetDialog and isDataConnected each touch
     * both sheets, so the first call to either creates both.
     */
    val noWifi_bottom_sheet: WifiPromptDialog by lazy {
        WifiPromptDialog(this, ActivityProvider(this, 3))
    }

    /**
     * Not a delegate but a Lazy object, so callers must read .value, and the cast throws
     * ClassCastException if the provider returns another type.
     */
    val noDataBottomSheet = lazy {
        ActivityProvider(this, 0).invoke() as app.dialog2.CallbackDialog
    }

    val noInternet_bottom_sheet: NoWifiCastDialog by lazy {
        NoWifiCastDialog(this, ActivityProvider(this, 1))
    }

    /**
     * Bound to the main looper so timeoutRunnable runs on the UI thread; onDestroy must remove it
     * from this same handler.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Every access uses a safe call except the banner path, which forces shimmer and header with
     * !!.
     */
    var binding: NativeAdBinding2? = null
    lateinit var deviceList: DeviceList
    var deviceAdapter: MultiTypeAdapter? = null
    private var networkCallback: MultiNetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    var dialog: Dialog? = null
    /**
     * Both flags start false, so the first call to openInternetDialog or isDataConnected shows its
     * sheet.
     */
    private var wifiSheetShown = false
    private var internetSheetShown = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(EdgeToEdgeUtils) { applySystemBarStyles() }
        binding = NativeAdBinding2.inflate(layoutInflater)
        setContentView(binding?.root)
        val parentDevice: View = findViewById(R.id.parentDevice)
        SelviRelDetailEntryPoint.setInsetsListener(
            parentDevice,
            MultiCallback(8)
        )

        // The secondary Lottie view is visible only to users with a subscription or a lifetime
        // purchase.
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            binding?.secondaryLottie?.let { ViewUtils.show(it) }
        } else {
            binding?.secondaryLottie?.let { ViewUtils.hide(it) }
        }

        viewModel.startCasting()


        LiveDataHub.connectionLiveData.observe(this, LiveDataObserver(0, ActivityCallback(this, 3)))
        LiveDataHub.statusLiveData.observe(this, LiveDataObserver(0, ActivityCallback(this, 4)))
        (binding?.extra as View?)?.setOnClickListener(ClickHandler(this, 0))

        binding?.badge?.setOnClickListener(ClickHandler(this, 1))

        // Set up RecyclerView
        deviceList = viewModel.devices

        (binding?.content as RecyclerView?)?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@DirectMirroringDiscoveryActivity)
        (binding?.content as RecyclerView?)?.layoutManager = layoutManager


        // The adapter gets its own fresh DeviceList rather than deviceList, which is why refresh
        // clears the two lists separately.
        deviceAdapter = MultiTypeAdapter(
            DeviceList(), ActivityCallback(this, 0)
        )
        (binding?.content as RecyclerView?)?.adapter = deviceAdapter

        // New results arrive through devicesLiveData; refresh also posts the emptied deviceList
        // here to reset the screen.
        viewModel.devicesLiveData.observe(
            this@DirectMirroringDiscoveryActivity,
            LiveDataObserver(0, ActivityCallback(this, 1))
        )
        // The banner loads only when all four conditions hold; otherwise the header container is
        // removed from the layout. The !! calls throw if either view is missing from the binding.
        if (com.bumptech.glide.f_2.g0(this) && AppPreferences.adsEnabled && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            AdsBannerLoader(29).loadCollapsibleBanner(
                this,
                binding?.shimmer!!,
                binding?.header!! as ViewGroup,
                getString(R.string.mira_ads_banner),
                AdBannerListener(this, 1)
            )
        } else {
            binding?.header?.visibility = View.GONE
        }
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept in a field because unregisterNetworkCallback in onDestroy needs the same instance
        // that was registered here.
        networkCallback = MultiNetworkCallback(3, this@DirectMirroringDiscoveryActivity)
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        networkCallback?.let {
            connectivityManager?.registerNetworkCallback(networkRequest, it)
        }
        // Created even when it is not posted, so the removeCallbacks call in onDestroy has
        // something to remove and does nothing when it was never scheduled.
        timeoutRunnable = DelayedAction(this, 0)

        // The timeout is only scheduled while Wi-Fi or cellular is the active transport
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This local shadows the connectivityManager field but reads the same system service.
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            ) {
                // Example: on Wi-Fi, the action runs 10000 ms after onCreate unless onDestroy
                // removes it first.
                handler.postDelayed(timeoutRunnable!!, 10000L)
            }
        }
        // A global hook; connectDevice invokes it with true for Samsung devices, and onDestroy
        // nulls it so the activity is no longer reachable from it.
        ConnectCallbacks.callback = ActivityCallback(this, 5)
    }


    override fun onDestroy() {
        super.onDestroy()
        ConnectCallbacks.callback = null
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        // Discovery is stopped here and in onStop; nothing in onResume restarts it, only refresh
        // does.
        viewModel.stopSearch()
    }

    var timeoutRunnable: DelayedAction? = null


    /**
     * Order matters: an active cellular transport takes the data path even when Wi-Fi reports
     * connected.
     */
    fun refresh() {
        if (CastUtils.isCellularTransportActive(this)) {
            isDataConnected()
        } else if (!CastUtils.isWifiConnected(this) || !CastUtils.hasActiveNetwork(this)) {
            openInternetDialog()
        } else if (CastUtils.isWifiConnected(this)) {
            // Resets the status, stops the running search and empties both lists, then posts the
            // empty list and restarts discovery and the animation.
            viewModel.setSearchStatus(ConnectionMode.SEARCHING)
            viewModel.stopSearch()
            deviceList.clear()
            deviceAdapter?.apply {
                (items as DeviceList).clear()
                notifyDataSetChanged()
            }

            viewModel.devicesLiveData.postValue(deviceList)
            viewModel.startCasting()
            (binding?.lottieView as LottieAnimationView?)?.playAnimation()
        }
    }


    // Each call flips the flag; the sheets are only switched when it was unset
    fun isDataConnected() {
        // Example: flag false shows the internet sheet, dismisses the Wi-Fi sheet and sets true;
        // the next call only sets false; the third shows it again.
        internetSheetShown = if (!internetSheetShown) {
            noInternet_bottom_sheet.showSafely()
            noWifi_bottom_sheet.dismissSafely()
            true
        } else {
            false
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Repeats the connectivity checks of refresh without touching discovery, so coming back to the
     * screen can toggle a sheet but never restarts the search.
     */
    override fun onResume() {
        super.onResume()
        if (CastUtils.isCellularTransportActive(this)) {
            isDataConnected()
        } else if (!CastUtils.isWifiConnected(this) || !CastUtils.hasActiveNetwork(this)) {
            openInternetDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopSearch()
    }


    // Each call flips the flag; the sheets are only switched when it was unset
    fun openInternetDialog() {
        // Same toggle as isDataConnected, mirrored: it shows the Wi-Fi sheet and dismisses the
        // internet one.
        wifiSheetShown = if (!wifiSheetShown) {
            noWifi_bottom_sheet.showSafely()
            noInternet_bottom_sheet.dismissSafely()
            true
        } else {
            false
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Static entry that needs the live activity because it stores the dialog on it and reaches
         * its view model.
         */
        @JvmStatic
        fun connectDevice(activity: DirectMirroringDiscoveryActivity, info: DeviceInfo) {
            activity.dialog = Dialog(activity)

            // A failure while styling the window is ignored and the dialog is still shown with
            // default styling.
            try {
                activity.dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            } catch (_: Exception) {
            }
            activity.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.dialog?.setContentView(R.layout.dialog_cast_loading)
            try {
                activity.dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } catch (_: Exception) {

            }
            activity.viewModel.searchText.update("urlToPlay")
            activity.viewModel.selectedDeviceState.update(info)
            // The status becomes CONNECTING before discovery stops, so observers see the connect
            // attempt rather than an idle search.
            activity.viewModel.setSearchStatus(ConnectionMode.CONNECTING)
            activity.viewModel.stopSearch()
            // Samsung devices are not connected here; they are stored and the global hook is
            // fired. Connect SDK devices get the listener before connect() so connection events
            // reach the view model. Any other type gets only the dialog.
            when (info) {
                is SamsungDevice -> {
                    activity.viewModel.selectedDevice = info
                    ConnectCallbacks.callback?.invoke(true)
                }

                is ConnectSdkDevice -> {
                    info.device?.addListener(DeviceConnectListener(activity.viewModel))
                    info.device?.connect()
                }
            }
            // Back dismisses the loading dialog, but touches outside it do not.
            activity.dialog?.setCancelable(true)
            activity.dialog?.setCanceledOnTouchOutside(false)
            activity.dialog?.show()
        }
    }


}
