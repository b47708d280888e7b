/*
 * Shows the cast devices found on the current Wi-Fi network, connects to the one the user taps,
 * and finishes with RESULT_OK once that device reports ready. onCreate sets up LiveData observers,
 * a ConnectivityManager callback and a delayed runnable. Every network change goes through the
 * same routing: active cellular transport opens the no-Wi-Fi sheet; missing Wi-Fi or no active
 * network opens the no-internet sheet; otherwise the search restarts with release, clear, posting
 * the emptied list and initCasting. The handler, runnable, progressDialog and device-listener
 * fields are shared across these callbacks, and onDestroy undoes the registrations.
 */
package com.example.screenmirroring.iptv.mediacast

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import base.BannerHost
import app.ads2.AdsBannerLoader
import app.ads3.AdEventListener
import app.ads3.AdPosition
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.nordelio.LiveDataHub
import app.cast.CastCallbacks
import app.cast.CastViewModel
import app.cast.ConnectSdkDevice
import app.cast.ConnectionStatus
import app.casting.media.DeviceListAdapter
import app.databinding.ShimmerListBinding
import app.dialog2.CallbackDialog
import app.dialog2.NoWifiCastDialog
import app.dialog2.ToggleDialogTask
import app.dialog2.WifiPromptDialog
import app.ui.dispatch.DeviceList
import app.util.ListUtils
import utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.f_2
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import org.koin.android.ext.android.inject

/**
 * **DiscoveryActivity**
 *
 * This activity handles discovering casting devices in the network and managing the casting
 * connection. It listens for device selection and connects to the selected device.
 */
class DiscoveryActivity : BannerHost() {

    /**
     * Nullable binding set first thing in onCreate; the !! uses in loadCollapsableBanner rely on
     * it being assigned before that method runs.
     */
    private var binding: ShimmerListBinding? = null
    /**
     * Assigned in onCreate after the LiveDataHub observers are registered; LiveData only delivers
     * values once the activity is started, so those observers see it set.
     */
    private lateinit var deviceList: DeviceList
    private var mDevicesAdapter: DeviceListAdapter? = null


    /**
     * Falls back to "video" when the launching intent has no "type" extra.
     */
    private var mediaType: String = "video"

    /**
     * Initializes the RecyclerView for displaying the list of discovered devices.
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = layoutManager

        // Only ConnectSdkDevice rows react to a tap; one whose device is null shows a toast, and
        // any other row type is ignored.
        val mediaAdapter = DeviceListAdapter(DeviceList()) { androidDevice ->
            if (androidDevice is ConnectSdkDevice) {
                androidDevice.device?.let { connectableDevice ->
                    connectionProgress(connectableDevice)
                } ?: run {
                    Toast.makeText(this, getString(R.string.unable_to_connect_to_device), Toast.LENGTH_SHORT).show()
                }
            }
        }


        mDevicesAdapter = mediaAdapter // Keep the adapter in the field
        binding?.recyclerView?.adapter = mDevicesAdapter

        // The posted value is cast to DeviceList before use. This observer drives both the list
        // contents and the no-device timeout.
        castingViewModel.errorEvents.observe(this@DiscoveryActivity) { devices ->
            devices as DeviceList
            // Lists posted while the status is anything other than SEARCHING are ignored, so the
            // adapter keeps its last contents during a connection.
            if (castingViewModel.status.value == ConnectionStatus.SEARCHING) {

                // Sorts the list in place before it reaches the adapter.
                ListUtils.sort(devices)

                // Update RecyclerView
mDevicesAdapter?.setDevices(devices)
                // Any found device dismisses the no-device sheet and cancels the pending runnable,
                // so the timeout cannot reopen the sheet after a result has arrived.
                if (devices.size > 0) {
                    // Hide the "No Devices" bottom sheet if devices are available
                    noDeviceBottomSheet.dismissSafely()

                    // Cancel any ongoing discovery timeouts
                    runnable?.let { handler.removeCallbacks(it) }
                } else {
                    // With an empty list, the timer is armed only while Wi-Fi is connected. For
                    // example, refresh posts an empty list, and startSearchAnimation runs 10000 ms
                    // later unless a non-empty list cancels it first.
                    val networkInfo =
                        (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                            ?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (networkInfo != null && networkInfo.isConnected) {
                        // Start a 10-second timeout to show the "No Devices" sheet
                        this@DiscoveryActivity.runnable?.let {
                            handler.postDelayed(
                                it,
                                10000L
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the collapsible banner only when f_2.g0(this) passes, ads are enabled, and the user
     * has neither a subscription nor a lifetime purchase; in every other case the ad container is
     * hidden.
     */
    private fun loadCollapsableBanner() {
        if (f_2.g0(this)) {
            if (AppPreferences.adsEnabled && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                AdsBannerLoader(29).loadCollapsibleBanner(
                    activity = this,
                    shimmerLayout = binding!!.adLoader,
                    container = binding!!.adLayoutIt,
                    adUnitId = getString(R.string.ads_collapse_adaptive_banner),
                    position = AdPosition.BOTTOM,
                    callback = object : AdEventListener {
                        override fun onAdLoaded() {
                            // On success only the shimmer placeholder is hidden; on failure the
                            // whole ad container is hidden.
                            binding?.adLoader?.visibility = View.GONE
                        }

                        override fun onAdFailedToLoad(error: String) {
                            Log.e("CollapseBaner",error)
                            binding?.adLayoutIt?.visibility = View.GONE
                        }

                        override fun onAdClicked() = Unit
                        override fun onAdImpression() = Unit
                        override fun onAdOpened() = Unit
                        override fun onAdClosed() = Unit
                    }
                )


            } else {
                binding?.adLayoutIt?.visibility = View.GONE
            }
        } else {
            binding?.adLayoutIt?.visibility = View.GONE

        }
    }

    /**
     * The lazy dialogs are built on first use, once the activity exists; closing this one finishes
     * the screen.
     */
    private val noWifiBottomSheet by lazy {
        WifiPromptDialog(this@DiscoveryActivity) {
            finish()
        }
    }

    /**
     * Bottom sheet that could show when there is no device found in the current Wi-Fi network.
     */
    private val noDeviceBottomSheet by lazy {
        // The callback gets true to search again through refresh; false leaves the screen.
        CallbackDialog(this@DiscoveryActivity) { retry ->
            if (retry) refresh() else finish()
        }
    }


    /**
     * Bottom sheet that shows when there is no internet.
     */
    private val noInternetBottomSheet by lazy {
        NoWifiCastDialog(this@DiscoveryActivity) {
            finish()

        }
    }

    /**
     * Koin resolves the view model on first access.
     */
    private val castingViewModel: CastViewModel by inject()

    /**
     * Runs on the main looper, so delayed runnables posted here execute on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These flags make the two sheet-opening methods alternate; see isDataConnected and
     * openInternetDialog.
     */
    private var isNoInternetShowed: Boolean = false
    private var isNoWifiShowed: Boolean = false

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Runs from the timeout. It hands the no-device sheet to ToggleDialogTask on that sheet's
     * activity's UI thread, then resumes the Lottie animation from its midpoint.
     */
    private fun startSearchAnimation() {
        noDeviceBottomSheet.activity.runOnUiThread(ToggleDialogTask(noDeviceBottomSheet, 1))
        binding?.lottieView?.progress = 0.5f // Set progress to the middle of the animation
        binding?.lottieView?.resumeAnimation()
    }

    /**
     * Starts refreshing the list of devices.
     */
    private fun refresh() {
        // Cellular transport is checked first, so it wins even when Wi-Fi also reports connected.
        // The third branch is reached only when Wi-Fi is connected and an active network exists.
        if (CastUtils.isCellularTransportActive(this@DiscoveryActivity))
            isDataConnected()
        else if (!CastUtils.isWifiConnected(this@DiscoveryActivity) || !CastUtils.hasActiveNetwork(this@DiscoveryActivity)) {
            openInternetDialog()
        }
        else if (CastUtils.isWifiConnected(this@DiscoveryActivity)) {
            // Status must be SEARCHING before the empty list is posted. Otherwise the observer
            // drops it, the adapter is not cleared, and the 10 s timer is not armed.
            castingViewModel.setStatus(ConnectionStatus.SEARCHING)
            castingViewModel.release()
            deviceList.clear()
            mDevicesAdapter?.clearDevices()
            // postValue delivers on the main thread later, after initCasting has been called.
            castingViewModel.errorEvents.postValue(this@DiscoveryActivity.deviceList)

            castingViewModel.initCasting()
            binding?.lottieView?.playAnimation()
        }
    }

    /**
     * Standard Android Activity onCreate function.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        mediaType = intent?.getStringExtra("type") ?: "video"
        // Discovery starts before any observer or network callback is registered.
        castingViewModel.initCasting()
        // Check if the user doesn't have a subscription and hasn't purchased a lifetime subscription
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            // The secondary animation is shown only to users without a subscription or lifetime
            // purchase.
            binding?.secondaryLottie?.let { ViewUtils.show(it) }
        } else {
            binding?.secondaryLottie?.let { ViewUtils.hide(it) }

        }
        // Only true counts as connected; false or null clears the device list and opens the
        // no-internet sheet.
        LiveDataHub.networkState.observe(this@DiscoveryActivity) { isConnected ->
            if (isConnected == true) {
                // Dismiss the no internet bottom sheet
                noInternetBottomSheet.dismissSafely()
            } else {
                deviceList.clear()
                noInternetBottomSheet.showSafely()
                Log.d("NetworkStatus", "Wi-Fi connection lost")
            }
        }
        // True for mobile data opens the no-Wi-Fi sheet; any other value dismisses it.
        LiveDataHub.mobileDataState.observe(this@DiscoveryActivity) { isConnected ->
            if (isConnected == true) {
                noWifiBottomSheet.showSafely()
                Log.d("NetworkStatus", "Connected to Mobile Data")
            } else {
                noWifiBottomSheet.dismissSafely()
                Log.d("NetworkStatus", "Mobile Data connection lost")
            }
        }
        binding?.badge?.setOnClickListener {
            refresh()
        }
        binding?.icon?.setOnClickListener {
            finish()
        }


        // The device list comes from the view model's eventQueue, and refresh and the reset
        // helpers clear and post this list.
        deviceList = castingViewModel.eventQueue

        val playerState = castingViewModel.playerState.value
        initRecyclerView()
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // ConnectivityManager invokes these callbacks off the UI thread, so each one switches to
        // it before touching dialogs or the adapter.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network is available; attempt to discover devices
                runOnUiThread {
                    // Same routing as refresh, except Wi-Fi first dismisses both connection sheets
                    // and the search restarts only when an active network is also present.
                    if (CastUtils.isCellularTransportActive(this@DiscoveryActivity))
                        isDataConnected()
                    else {
                        if (CastUtils.isWifiConnected(this@DiscoveryActivity)) {
                            if (CastUtils.isWifiConnected(this@DiscoveryActivity)) {
                                runOnUiThread {
                                    hideNoConnectionSheets(this@DiscoveryActivity)
                                }
                            }
                            if (CastUtils.hasActiveNetwork(this@DiscoveryActivity)) {
                                if (CastUtils.isWifiConnected(this@DiscoveryActivity)) {
                                    castingViewModel.setStatus(ConnectionStatus.SEARCHING)
                                    runOnUiThread {
                                        resetDevicesOnAvailable(this@DiscoveryActivity)
                                    }

                                }
                            } else {
                                openInternetDialog()
                            }
                        } else {
                            openInternetDialog()
                        }
                    }
                }
            }

            // The device list is cleared before routing, so a lost network empties it even when
            // the search is not restarted.
            override fun onLost(network: Network) {
                // Network has been lost; update UI accordingly
                runOnUiThread {
                    deviceList.clear()
                    if (CastUtils.isCellularTransportActive(this@DiscoveryActivity)) {
                        isDataConnected()
                    } else if (CastUtils.isWifiConnected(this@DiscoveryActivity) && CastUtils.hasActiveNetwork(this@DiscoveryActivity)) {
                        if (CastUtils.isWifiConnected(this@DiscoveryActivity)) {
                            castingViewModel.setStatus(ConnectionStatus.SEARCHING)
                            runOnUiThread {
                                resetDevicesOnLost(this@DiscoveryActivity)
                            }

                        }
                    } else {
                        openInternetDialog()
                    }
                }
            }

            // Dismisses both connection sheets, used as soon as Wi-Fi is seen in onAvailable.
            private fun hideNoConnectionSheets(activity: DiscoveryActivity) {
                activity.noInternetBottomSheet.dismissSafely()
                activity.noWifiBottomSheet.dismissSafely()
            }

            // Restart sequence: release the old session, empty the list and adapter, post the
            // empty list (which arms the 10 s timeout through the observer), then start casting
            // again.
            private fun resetDevicesOnLost(activity: DiscoveryActivity) {
                activity.castingViewModel.release()
                activity.deviceList.clear()
                activity.mDevicesAdapter?.clearDevices()
                activity.castingViewModel.errorEvents.postValue(activity.deviceList)
                activity.castingViewModel.initCasting()
            }

            // Same restart as resetDevicesOnLost, but it first dismisses both connection sheets.
            private fun resetDevicesOnAvailable(activity: DiscoveryActivity) {
                activity.noInternetBottomSheet.dismissSafely()
                activity.noWifiBottomSheet.dismissSafely()
                activity.castingViewModel.release()
                activity.deviceList.clear()
                activity.mDevicesAdapter?.clearDevices()
                activity.castingViewModel.errorEvents.postValue(activity.deviceList)
                activity.castingViewModel.initCasting()
            }

        }
        // Registered only after networkCallback is assigned, because registerCallback does nothing
        // while it is null.
        registerCallback()
        loadCollapsableBanner()

        // Until this assignment, the runnable?.let posts are skipped; from here the same runnable
        // serves the 8 s and 10 s timeouts.
        runnable = Runnable { startSearchAnimation() }

        val networkInfo: NetworkInfo? =
            (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI
            )
        // The first timeout is 8000 ms and is armed only if Wi-Fi is connected at creation.
        if (networkInfo != null && networkInfo.isConnected) {

            // Start an 8-second timeout to show the "No Devices" sheet
            runnable?.let {
                handler.postDelayed(
                    it,
                    8000L
                )
            }
        }

    }

    /**
     * One shared runnable: posted by onCreate and by empty lists, removed when devices appear and
     * in onDestroy.
     */
    private var runnable: Runnable? = null

    /**
     * This starts connecting device by adding a listener to connect SDK
     * @param device: Connectable Device is the device from ConnectSDK library
     */

    private fun connectDevice(device: ConnectableDevice) {
        // Any listener from an earlier tap is removed first, so two taps never leave two devices
        // reporting into this screen.
        detachDeviceListener()
        val listener = connectSDkStateListener()
        deviceListener = listener
        // The listener and the device are stored together so detachDeviceListener removes it from
        // exactly the device it was added to.
        listenedDevice = device
        device.addListener(listener)
        // connect runs after addListener so the ready and disconnect events reach the listener.
        device.connect()
    }

    private var deviceListener: ConnectableDeviceListener? = null
    private var listenedDevice: ConnectableDevice? = null

    /**
     * Clears both fields even when no listener was attached, leaving the pair consistent.
     */
    private fun detachDeviceListener() {
        val listener = deviceListener
        if (listener != null) listenedDevice?.removeListener(listener)
        deviceListener = null
        listenedDevice = null
    }

    /**
     * This function gives us callback for connectivity status
     */
    private fun connectSDkStateListener(): ConnectableDeviceListener {

        // On disconnect, the listener reports false through CastCallbacks.connectionListener,
        // clears connectingDevice and starts discovery again.
        var listener = object : ConnectableDeviceListener {
            override fun onDeviceDisconnected(device: ConnectableDevice?) {
                CastCallbacks.connectionListener?.invoke(false)

                castingViewModel.connectingDevice = null

             castingViewModel.startDiscovery()


            }

            override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {

            }

            override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {

            }

            override fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?,
                                             removed: MutableList<String>?) {

            }

            // The dialog views are looked up now, so both are null if no progress dialog exists.
            // The sequence then waits 3000 ms, shows the connected animation once, waits another
            // 2000 ms, dismisses the dialog, sets RESULT_OK and finishes: 5 s in total after
            // ready.
            override fun onDeviceReady(device: ConnectableDevice?) {
                val lottieAnimation =
                    progressDialog?.findViewById<LottieAnimationView>(R.id.lottieAnimation)
                val tvText = progressDialog?.findViewById<TextView>(R.id.tvText)
                val activity = this@DiscoveryActivity // Store a reference to the current activity
                Handler(Looper.getMainLooper()).postDelayed({
                    // Show the "connected" Lottie animation
                    lottieAnimation?.setAnimation(R.raw.connected)
                    lottieAnimation?.playAnimation()
                    // Set the animation repeat count to 0 to play it only once
                    lottieAnimation?.repeatCount = 0
                    // Set the text to "Connected"
                    tvText?.text = getString(R.string.connected_status)
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.progressDialog?.dismiss()
                        activity.setResult(RESULT_OK)
                        activity.finish()
                    }, 2000)

                }, 3000)

                // Set immediately, not after the delays. onDestroy compares it with listenedDevice
                // to decide whether to keep the listener.
                castingViewModel.connectingDevice = device

            }

        }
        return listener
    }


    /**
     * Each tap builds a new Dialog and replaces progressDialog. It is full-screen with a
     * transparent background and the connecting layout, closes with back but not with an outside
     * touch, and connectDevice runs before show.
     */
    private fun connectionProgress(device: ConnectableDevice) {
        progressDialog = Dialog(this)

        try {
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: java.lang.Exception) {
        }
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.lottie_connecting)
        try {
            progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
        }
        connectDevice(device)
        progressDialog?.setCancelable(true)

        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()

    }

    /**
     * Checks if wifi is not connected and mobile network connected.
     */
    fun isDataConnected() {
        // Alternates on each call. The first call swaps the no-internet sheet for the no-Wi-Fi
        // sheet and sets the flag; the next only resets the flag; the third shows the sheet again.
        // For example, onResume and then onAvailable both on cellular: the sheet opens once.
        if (!isNoWifiShowed) {
            noInternetBottomSheet.dismissSafely()
            noWifiBottomSheet.showSafely()
            isNoWifiShowed = true
        } else {
            isNoWifiShowed = false
        }
    }

    /**
     * Checks if wifi is not connected and mobile network not connected.
     */
    fun openInternetDialog() {
        // Same alternation as isDataConnected, for the no-internet sheet and isNoInternetShowed.
        if (!isNoInternetShowed) {
            noWifiBottomSheet.dismissSafely()
            noInternetBottomSheet.showSafely()
            isNoInternetShowed = true
        } else {
            isNoInternetShowed = false
        }
    }

    private var progressDialog: Dialog? = null

    /**
     * Registers callback for network availability changes.
     */
    private fun registerCallback() {
        // The request needs only the INTERNET capability, so Wi-Fi and cellular networks both
        // trigger the callback, and the routing inside it tells them apart.
        val networkRequestBuilder =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val networkRequest = networkRequestBuilder.build()
        networkCallback?.let { callback ->
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }
    }

    /**
     * Unregisters network availability change callback.
     */

    private fun unregisterCallback() {
        networkCallback?.let { callback ->
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }


    /**
     * Finishes explicitly after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Static entry points that delegate to the instance's refresh, finish and
     * startSearchAnimation.
     */
    companion object {
        var path: String? = null

        /** The refresh badge: searches again. */
        @JvmStatic
        fun onRefreshClicked(activity: DiscoveryActivity, view: View) = activity.refresh()

        /** The close icon: leaves the screen. */
        @JvmStatic
        fun onCloseClicked(activity: DiscoveryActivity, view: View) = activity.finish()

        @JvmStatic
        fun startSearchAnimation(activity: DiscoveryActivity) = activity.startSearchAnimation()
    }


    /**
     * Tears down the network callback, the pending timeout and, unless it belongs to the device
     * kept as connectingDevice, the device listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterCallback()
        // The connected device keeps its listener, which reports a later disconnect.
        if (castingViewModel.connectingDevice !== listenedDevice) detachDeviceListener()
        runnable?.let { handler.removeCallbacks(it) }
    }


    /**
     * Shows the matching sheet on return but does not restart the search; refresh or the network
     * callback does that.
     */
    override fun onResume() {
        super.onResume()
        if (CastUtils.isCellularTransportActive(this@DiscoveryActivity))
            isDataConnected()
        else if (!CastUtils.isWifiConnected(this@DiscoveryActivity) || !CastUtils.hasActiveNetwork(this@DiscoveryActivity)) {
            openInternetDialog()
        }
    }

    /**
     * Releases the view model's casting session on every stop.
     */
    override fun onStop() {
        super.onStop()
        castingViewModel.release()
    }

}
