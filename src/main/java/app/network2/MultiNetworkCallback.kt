/*
 * Routes ConnectivityManager network callbacks to one of several owners; kind picks both the
 * reaction and the type that target is cast to on each event. Kinds 1 to 4 pass events to the main
 * thread or to discovery screens. Kind 5 keeps the Wi-Fi and mobile-data flags in LiveDataHub
 * current. Kinds 6 to 8 update state held in the target, and kind 0 and the fallback branches
 * refresh a tracker or a device monitor. A kind with no branch in a callback defers to the base
 * NetworkCallback, whose methods do nothing.
 */
package app.network2

import A4.ConnectionMonitor
import app.discovery.DelayedAction as DiscoveryUiAction
import L0.ConnectionSink
import logging.ErrorLog
import Y6.WifiMonitorState
import app.casting.callbacks.DevicesDiscoveryRunnable
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import b3.NetworkPostTask
import b4.MainHandlerProvider
import b4.Preconditions
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.google.android.gms.internal.ads.L4_2
import com.google.android.gms.internal.ads.we
import com.google.android.gms.internal.cast.u_2
import l2.LogManager
import l9.DeviceEvent
import l9.NetworkMonitorState
import r.NetworkState
import reporting.ErrorReport
import app.nordelio.LiveDataHub

// Each kind forwards network events to a different owner held in target.
class MultiNetworkCallback(val kind: Int, val target: Any) : ConnectivityManager.NetworkCallback() {

    /**
     * Kind 0 is handled only in onLost and onCapabilitiesChanged; onAvailable has no branch for
     * it.
     */
    companion object {
        const val defaultKind = 0
    }

    /**
     * Kinds 1, 3 and 4 hand their work to the main handler or to runOnUiThread, while the other
     * kinds act on the calling thread.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            1 -> {
                // onLost posts the same task with false, so this flag is what tells the two events
                // apart.
                val task = NetworkPostTask(2, this, true)
                MainHandlerProvider.getMainHandler().post(task)
            }

            2 -> {
                val monitor = target as ConnectionMonitor
                ErrorLog.log(ErrorReport.build(monitor, "onAvailable", "Network: $network"))
                monitor.callback.onNetworkChanged(network)
            }

            3 -> {
                val activity = target as DirectMirroringDiscoveryActivity
                // DiscoveryUiAction gets 2 here and 1 in onLost, while DevicesDiscoveryRunnable
                // gets 1 here and 2 in onLost, so each screen uses its own numbering.
                activity.runOnUiThread(DiscoveryUiAction(activity, 2))
            }

            4 -> {
                val activity = target as DevicesDiscoveryActivity
                activity.runOnUiThread(DevicesDiscoveryRunnable(activity, 1))
            }

            5 -> {
                // Get network capabilities to check network transport type
                val capabilities = (target as ConnectivityManager).getNetworkCapabilities(network)
                if (capabilities != null) {
                    // The first matching transport wins: a network reporting both Wi-Fi and
                    // cellular counts as Wi-Fi, and one with neither transport posts nothing.
                    // isWifiConnected turns true for either transport.
                    when {
                        // Check if network is Wi-Fi
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            LiveDataHub.isWifiConnected.postValue(true)
                            LiveDataHub.isWifi.postValue(true)
                            LiveDataHub.isData.postValue(false)
                        }

                        // Check if network is cellular/data
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            LiveDataHub.isWifiConnected.postValue(true)
                            LiveDataHub.isWifi.postValue(false)
                            LiveDataHub.isData.postValue(true)
                        }
                    }
                }
            }

            7 -> {
                (target as we).o.set(true)// Set network state to true
            }

            // Kind 8 ignores availability; its state changes only in onLost,
            // onLinkPropertiesChanged and onUnavailable.
            8 -> {
            }

            9 -> {
                // state.info is read fresh from activeNetworkInfo, not from the network argument,
                // so the check below concerns whichever network is active now.
                super.onAvailable(network)
                val monitor = target as WifiMonitorState
                val state = monitor.networkState as NetworkState
                state.info = (state.connectivityManager as ConnectivityManager).activeNetworkInfo
                val info = (monitor.networkState as NetworkState).info as NetworkInfo?
                if (info != null && info.isConnected) {
                    // Only a connected active network gets its BSSID from
                    // WifiManager.connectionInfo; otherwise bssid is cleared.
                    val wifiManager =
                        (monitor.context as Context).applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    state.bssid = wifiInfo.bssid
                    // Each known device is reported to the ConnectionSink through onConnected, in
                    // list order, and only while the listener is enabled. The bssid is stored
                    // either way.
                    if ((state.listener as NetworkMonitorState).enabled) {
                        val list = NetworkMonitorState.getDevices(state.listener as NetworkMonitorState)
                        for (i in 0 until list.size) {
                            val callback = (state.listener as NetworkMonitorState).callback
                            val device = list[i] as DeviceEvent
                            (callback as ConnectionSink).onConnected(device)
                        }
                    }
                } else {
                    state.bssid = ""
                }
            }

            else -> {
                super.onAvailable(network)
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                // The lost network is ignored; the tracker's whole state is recomputed from
                // currentState().
                LogManager.get().debug(NetworkStateTracker.TAG, "Network connection lost")
                val tracker = target as NetworkStateTracker
                tracker.updateState(tracker.currentState())
            }

            1 -> {
                val task = NetworkPostTask(2, this, false)
                MainHandlerProvider.getMainHandler().post(task)
            }

            2 -> {
                val monitor = target as ConnectionMonitor
                ErrorLog.log(ErrorReport.build(monitor, "onLost", "Network: $network"))
                monitor.callback.onNetworkChanged(network)
            }

            3 -> {
                val activity = target as DirectMirroringDiscoveryActivity
                activity.runOnUiThread(DiscoveryUiAction(activity, 1))
            }

            4 -> {
                val activity = target as DevicesDiscoveryActivity
                activity.runOnUiThread(DevicesDiscoveryRunnable(activity, 2))
            }

            5 -> {
                // Losing one transport clears only its own flag. isWifiConnected turns false only
                // once no active network remains, and only onAvailable sets it true again.
                val conM = target as ConnectivityManager
                // Retrieve network capabilities to determine the type of network
                val networkCapabilities = conM.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    when {
                        // Check if the lost network was Wi-Fi
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            LiveDataHub.isWifi.postValue(false)
                        }

                        // Check if the lost network was cellular
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            LiveDataHub.isData.postValue(false)
                        }
                    }
                } else {
                    // The lost network's capabilities are gone, so the flags follow whatever
                    // network is still active, with Wi-Fi taking precedence as in onAvailable.
                    val active = conM.activeNetwork?.let { conM.getNetworkCapabilities(it) }
                    val activeWifi = active?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    LiveDataHub.isWifi.postValue(activeWifi)
                    // For example, losing Wi-Fi while mobile data stays active posts isWifi false
                    // and isData true; with nothing active, both are false.
                    LiveDataHub.isData.postValue(!activeWifi && active?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
                }
                // If there are no active networks left, update the overall connectivity status
                if (conM.activeNetwork == null) {
                    LiveDataHub.isWifiConnected.postValue(false)
                }
            }

            6 -> {
                // The class object of L4_2 is the same lock used for the write in
                // onCapabilitiesChanged.
                synchronized(L4_2::class.java) {
                    (target as L4_2).d = null  // null when Network is Lost
                }
            }

            7 -> {
                (target as we).o.set(false)
            }

            8 -> {
                val manager = target as u_2
                val lock = manager.h
                Preconditions.checkNotNull(lock)
                synchronized(lock) {
                    // Returning here leaves onLost entirely, so manager.c() is skipped when either
                    // collection is null.
                    if (manager.d == null || manager.e == null) {
                        return
                    }
                    u_2.j.debug("the network is lost")
                    // The network is removed from d only if it was present in e, so a network
                    // never recorded in e leaves d untouched.
                    if (manager.e.remove(network)) {
                        manager.d.remove(network)
                    }
                }
                // c() runs after the lock on h is released.
                manager.c()
            }

            else -> {
                // This covers kind 9 and any other unlisted kind, and undoes kind 9's onAvailable.
                // Every known device gets onDisconnected and bssid is cleared, with no enabled
                // check.
                super.onLost(network)
                val monitor = target as WifiMonitorState
                val list = NetworkMonitorState.getDevices((monitor.networkState as NetworkState).listener as NetworkMonitorState)
                for (i in 0 until list.size) {
                    val callback = ((monitor.networkState as NetworkState).listener as NetworkMonitorState).callback
                    val device = list[i] as DeviceEvent
                    (callback as ConnectionSink).onDisconnected(device)
                }
                (monitor.networkState as NetworkState).bssid = ""
            }
        }
    }


    /**
     * Only kind 8 reacts, passing the network and its new properties to the target's b.
     */
    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        when (kind) {
            8 -> {
                (target as u_2).b(network, linkProperties)
            }

            else -> {
                super.onLinkPropertiesChanged(network, linkProperties)
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        // Kind 0 recomputes the tracker as it does on loss. Kind 6 stores the latest capabilities,
        // which onLost later sets back to null.
        when (kind) {
            0 -> {
                LogManager.get()
                    .debug(NetworkStateTracker.TAG, "Network capabilities changed: $networkCapabilities")
                val tracker = target as NetworkStateTracker
                tracker.updateState(tracker.currentState())
            }

            6 -> {
                synchronized(L4_2::class.java) { (target as L4_2).d = networkCapabilities }
            }

            else -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }
        }
    }

    override fun onUnavailable() {
        when (kind) {
            // Kind 8 empties both d and e under the same lock and early return used in onLost,
            // then calls c() outside the lock.
            8 -> {
                val manager = target as u_2
                val lock = manager.h
                Preconditions.checkNotNull(lock)
                synchronized(lock) {
                    if (manager.d == null || manager.e == null) {
                        return
                    }
                    u_2.j.debug("all networks are unavailable.")
                    manager.d.clear()
                    manager.e.clear()
                }
                manager.c()
            }

            else -> {
                super.onUnavailable()
            }
        }
    }


}
