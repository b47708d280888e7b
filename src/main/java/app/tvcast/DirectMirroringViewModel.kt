/*
 * Discovers cast targets from three sources and stops casting on a chosen device. The init blocks
 * set up a process-wide search manager held in l_2.l and start Connect SDK discovery. startCasting
 * then fetches the media router and discovery manager, registers listeners and calls startSearch,
 * which drives the media router, Connect SDK and the manager's providers in turn. stopSearch
 * undoes those registrations and runs from onCleared, while the media route callback writes back
 * into mediaRouter and reposts devices through devicesLiveData.
 */
package app.tvcast

import C.k_2

import J1.G_2
import J1.x_2

import app.cast.ConnectSdkDevices
import app.cast.DeviceInfo

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.I_2
import androidx.lifecycle.a_2

import coroutines.J_2

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.sessions.LaunchSession
import com.connectsdk.service.sessions.WebAppSession

import java.util.ArrayList
import java.util.Timer

import l9.l_2
import l9.m_2
import l9.o_2
import l9.p_2

import org.json.JSONArray
import org.json.JSONObject

/**
 * View model that discovers devices through the media router,
 * the Connect SDK and the Samsung search.
 */
class DirectMirroringViewModel(
    private val application: Application,
) : a_2(application) {

    /**
     * stopCasting closes webAppSession and launchSession, and sets both to null only for webOS
     * devices.
     */
    var webAppSession: WebAppSession? = null
    /**
     * Set by startCasting and also by MediaRouteCallback when a route is selected.
     */
    var mediaRouter: G_2? = null
    var selectedDevice: DeviceInfo? = null
    var launchSession: LaunchSession? = null

    var discoveryManager: DiscoveryManager? = null
    var serviceSession: q6.a_2? = null

    /**
     * kind 0 makes the callback treat its owner as this view model type, writing mediaRouter and
     * reposting devices through devicesLiveData.
     */
    private val mediaRouteCallback = MediaRouteCallback(
        owner = this,
        kind = 0,
    )
    private val discoveryListener = DiscoveryListener(
        owner = this,
        mode = 0,
    )

    val searchManager: l_2?
    val searchText = J_2.B("")
    val searchStatus = J_2.B(ConnectionMode.SEARCHING)

    /**
     * MediaRouteCallback reads this list to skip routes whose id is already present and posts it
     * unchanged to devicesLiveData.
     */
    val devices = k_2<DeviceInfo>()
    val selectedDeviceState = J_2.B<DeviceInfo?>(null)

    init {
        // states created here are not kept
        J_2.B(CastState.IDLE)
        J_2.B(true)
        w.c_2(0)
        w.c_2(0)
        w.c_2(0)
        J_2.B<DeviceInfo?>(null)
    }

    val devicesLiveData = I_2<k_2<DeviceInfo>>()
    val devicesState = J_2.B<k_2<DeviceInfo>?>(null)
    val searchErrorState = J_2.B<Int?>(null)
    val mediaClientState = J_2.B<Any?>(null)

    init {
        // Samsung search initializing
        val applicationContext = application.applicationContext
        val context = application.applicationContext
        // l_2.l is created once per process and reused by later view models; each new view model
        // then writes its own ConnectionListener into j and k, so the last one created is what
        // those fields hold.
        if (l_2.l == null) {
            l_2.l = l_2(context)
        }
        searchManager = l_2.l
        searchManager?.j = ConnectionListener(this)
        searchManager?.k = ConnectionListener(this)

        // Connect-SDK initializing
        DiscoveryManager.init(applicationContext)
        // Discovery already starts here; startSearch calls start again on the same instance once
        // startCasting has stored it.
        DiscoveryManager.getInstance()
            .start() // start discovering on init
    }

    /**
     * Acts only when selectedDevice is a ConnectSdkDevices; each close call gets its own
     * DeviceResponseListener, told apart by mode 0, 1 and 2.
     */
    fun stopCasting() {

        if (selectedDevice is ConnectSdkDevices) {
            (selectedDevice as ConnectSdkDevices).device?.launcher?.closeApp(
                launchSession,
                DeviceResponseListener(
                    viewModel = this,
                    mode = 0,
                )
            )
            webAppSession?.close(
                DeviceResponseListener(
                    viewModel = this,
                    mode = 1,
                )
            )
            launchSession?.close(
                DeviceResponseListener(
                    viewModel = this,
                    mode = 2,
                )
            )

            // Regex contains matches a substring, so a name such as Living room webOS TV
            // qualifies. Only such devices get back and home key presses, cleared sessions, a
            // disconnect and a null selectedDevice, while other devices keep these fields.
            if ((selectedDevice as ConnectSdkDevices).name?.contains(Regex("webOS TV")) == true) {
                (selectedDevice as ConnectSdkDevices).device?.getCapability(
                    KeyControl::class.java
                )?.keyControl?.back(null)

                (selectedDevice as ConnectSdkDevices).device?.getCapability(
                    KeyControl::class.java
                )?.keyControl?.home(null)

                webAppSession = null

                launchSession = null

                (selectedDevice as ConnectSdkDevices).device?.disconnect()
                selectedDevice = null

            }
        }
    }

    fun setSearchStatus(it: ConnectionMode) {
        searchStatus.x0(it)
    }

    /**
     * mediaRouter and discoveryManager stay null until set here, so a startSearch call made
     * earlier skips both of them through the ?. calls.
     */
    fun startCasting() {
        val applicationContext =
            application.applicationContext
        serviceSession = q6.a_2.b()
        mediaRouter = G_2.d(applicationContext)
        serviceSession?.a(
            ConnectionListener(
                viewModel = this,
            )
        )
        // connectSDK devices discovery
        DiscoveryManager.getInstance().let {
            discoveryManager = it
            // Removing first keeps the listener registered once when startCasting runs again.
            discoveryManager?.removeListener(discoveryListener)
            discoveryManager?.addListener(discoveryListener)
        }
        // start discovery of all devices
        startSearch()
    }

    fun startSearch() {
        // media router routes
        val control = "android.media.intent.category.REMOTE_PLAYBACK"
        // The list is new, so the contains check always fails and the category is added once; the
        // same list goes both into the extras bundle and into x_2.
        val controlCategories = ArrayList<String>()
        if (!controlCategories.contains(control)) controlCategories.add(control)
        val extras = Bundle()
        extras.putStringArrayList("controlCategories", controlCategories)
        mediaRouter?.a(
            x_2(
                extras,
                controlCategories,
            ), mediaRouteCallback, 1
        )

        // Connect SDK devices
        discoveryManager?.start()


        // Samsung Devices
        val manager = searchManager
        if (manager != null) {
            val providers = manager.b
            // nothing is started while a provider is still searching
            if (providers.none { (it as m_2).a }) {
                val listener = manager.g
                val context = manager.a
                // An empty manager.b passes the none check above and then gets the two default
                // entries.
                if (providers.isEmpty()) {
                    Log.w("Search", "No search providers specified. Adding default providers...")
                    providers.add(l9.e_2(context, listener))
                    providers.add(l9.f_2(context, listener))
                }
                // manager.i is emptied so nothing from an earlier run stays in it, and both
                // counters start at the provider count, for example 2 after the defaults were
                // added.
                manager.i.clear()
                manager.e = providers.size
                manager.d = manager.e
                for (provider in providers) {
                    // Each provider is wrapped with last argument 0 here and 1 in stopSearch and
                    // handed to m9.c_2.a.
                    m9.c_2.a(l9.h_2(manager, provider as m_2, 0))
                }
                Log.d("Search", "start() called & Discovery started.")
                // shared standby device list, loaded from the preferences once
                if (p_2.f == null) {
                    val handler = p_2()
                    handler.c = context.getSharedPreferences("com.samsung.smartviewSDK.standbydevices", 0)
                    handler.e = false
                    handler.a = ArrayList()
                    val stored = handler.c.getString("STANDBYLIST_KEY", null)
                    run {
                        try {
                            // A missing value or the literal [] yields an empty array and skips
                            // the loop; each entry must carry id, ssid, mac, uri and name strings
                            // or getString throws.
                            val array = if (stored != null && stored != "[]") JSONArray(stored) else JSONArray()
                            if (array.length() > 0) {
                                var index = 0
                                while (index < array.length()) {
                                    val entry = array.get(index) as JSONObject
                                    handler.a.add(
                                        o_2(
                                            entry.getString("id"),
                                            entry.getString("ssid"),
                                            entry.getString("mac"),
                                            entry.getString("uri"),
                                            entry.getString("name"),
                                            false,
                                        )
                                    )
                                    index++
                                }
                            }
                        } catch (e: Exception) {
                            // Any parse error logs and leaves the run block early, so handler.b
                            // stays unset, yet the handler is still stored in p_2.f and not loaded
                            // again.
                            Log.e("StndbyDLHndlr", "StandbyDeviceListHandler: Error: " + e.message)
                            return@run
                        }
                        handler.b = r.n_2(handler, context, listener)
                    }
                    p_2.f = handler
                }
                val standbyHandler = p_2.f
                manager.f = standbyHandler
                // p_2.f was filled just above when it was null, so the !! holds; the daemon timer
                // runs its task once after 7000 ms and does not keep the process alive.
                Timer("showStandbyTVTimer", true).schedule(b3.o_2(2, standbyHandler!!), 7000L)
            }
        }
        // Status becomes SEARCHING even when the provider step was skipped because a provider was
        // still searching.
        setSearchStatus(ConnectionMode.SEARCHING)
    }

    /**
     * Each source is released in turn, and searchStatus is not reset here.
     */
    fun stopSearch() {
        // unregister samsung tv devices discovery
        val manager = searchManager
        if (manager != null) {
            for (provider in manager.b) {
                m9.c_2.a(l9.h_2(manager, provider as m_2, 1))
            }
        }
        // unregister media router devices discovery
        mediaRouter?.e(mediaRouteCallback)
        // stop connectsdk devices discovery
        discoveryManager?.removeListener(discoveryListener)
        discoveryManager?.stop()
    }

    /**
     * Only discovery stops when the view model is destroyed; open casting sessions are not closed
     * unless stopCasting is called.
     */
    override fun onCleared() {
        super.onCleared()
        stopSearch()
        Log.d("DirectMirroringViewModel", "onCleared: Called")
    }

}
