package com.example.screenmirroring.tvcasting.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.CastViewModel
import app.casting.callbacks.DevicesDiscoveryClickListener
import app.casting.callbacks.DevicesDiscoveryObserver
import app.casting.callbacks.DevicesDiscoveryRunnable
import app.casting.media.DeviceListAdapter
import app.databinding.ShimmerListBinding
import app.dialog2.CallbackDialog
import app.media.model.MediaItem
import app.network2.MultiNetworkCallback
import app.tvcast.MediaRouteCallback
import app.ui.dispatch.DeviceList
import base.BannerHost
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import org.koin.android.ext.android.inject

/**
 * Pick a TV for casting (J15): opened by a gallery tap when no device is connected, with the item's
 * "pos" and "type" (photo/video/audio). The found TVs are listed; the one picked is connected to, the
 * item is cast to it (DispatchRunnable 21) and the player screen opens.
 */
class DevicesDiscoveryActivity : BannerHost() {

    var binding: ShimmerListBinding? = null
    val viewModel: CastViewModel by inject()
    var adapter: DeviceListAdapter? = null
    val handler = Handler(Looper.getMainLooper())
    var discoveryRunnable: Runnable? = null
    lateinit var deviceList: DeviceList
    var mediaControl: MediaControl? = null

    var position = 0
    var mediaType: String = "video"
    var mediaUrl: String = ""

    /** The list the tapped item belongs to (set by the gallery before this screen opens). */
    val mediaList: ArrayList<MediaItem>? get() = CastingMediaPlayerActivity.mediaList

    /** Sheet shown when no TV is found: retry searches again, close leaves. */
    val discoveryHelper = lazy {
        CallbackDialog(this) { retry -> DevicesDiscoveryObserver(this, 2).invoke(retry) }
    }

    val discoveryManager: DiscoveryManager get() = DiscoveryManager.getInstance()

    /** The media-router half of discovery (Cast devices), started and stopped with the network. */
    val mediaRouter = RouteDiscovery()

    inner class RouteDiscovery {
        private val callback by lazy { MediaRouteCallback(viewModel, 1) }

        fun start() {
            viewModel.startDiscovery()
        }

        fun stop() {
            viewModel.mediaRouter?.e(callback)
        }
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun castController(): CastViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        position = intent?.getIntExtra("pos", 0) ?: 0
        mediaType = intent?.getStringExtra("type") ?: "video"

        deviceList = viewModel.eventQueue
        adapter = DeviceListAdapter(DeviceList()) { device -> DevicesDiscoveryObserver(this, 0).invoke(device) }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        binding!!.badge.setOnClickListener(DevicesDiscoveryClickListener(this, 0))
        binding!!.icon.setOnClickListener(DevicesDiscoveryClickListener(this, 1))

        discoveryRunnable = DevicesDiscoveryRunnable(this, 0)
        val listObserver = DevicesDiscoveryObserver(this, 1)
        viewModel.errorEvents.observe(this) { listObserver.invoke(it) }

        viewModel.initCasting()
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val callback = MultiNetworkCallback(4, this)
            cm.registerNetworkCallback(
                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback
            )
            networkCallback = callback
        }
        startSearch()
    }

    /** Searches again from an empty list, when Wi-Fi is up; otherwise the list is hidden. */
    fun startSearch() {
        DevicesDiscoveryRunnable(this, 2).run()
    }

    fun showDevices() {
        binding?.recyclerView?.visibility = android.view.View.VISIBLE
    }

    fun hideDevices() {
        binding?.recyclerView?.visibility = android.view.View.GONE
    }

    override fun onDestroy() {
        discoveryRunnable?.let { handler.removeCallbacks(it) }
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        networkCallback?.let { cm?.unregisterNetworkCallback(it) }
        if (discoveryHelper.isInitialized()) discoveryHelper.value.dismissSafely()
        super.onDestroy()
    }
}
