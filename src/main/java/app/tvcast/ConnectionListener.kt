/*
 * Relays discovery events and cast connection states into DirectMirroringViewModel. Device
 * removals and additions edit viewModel.devices by id and then post the whole list to
 * devicesLiveData. Additions skip ids already listed and hidden devices. Connection state 2 clears
 * the media client, reports false to ConnectCallbacks and starts casting. State 4 marks the view
 * model connected, takes the current cast session's media client, stores and refreshes it, then
 * reports true.
 */
package app.tvcast

import app.cast.DeviceInfo
import app.ui.dispatch.DeviceList
import callbacks.ConnectCallbacks
import castframework.CastContextRef
import castframework.CastSession
import castframework.ConnectListener
import castmedia.ClientRef
import common.Preconditions
import discovery.DeviceEvent
import discovery.EventHandler
import discovery.EventSubscriber

internal class ConnectionListener(
    private val viewModel: DirectMirroringViewModel
) : ConnectListener, EventSubscriber, EventHandler {
    override fun onDeviceRemoved(event: DeviceEvent) {
        val viewModel = viewModel
        println(event.name)
        var foundDevice: DeviceInfo? = null
        // Linear search by id; the first match is taken.
        for (i in viewModel.devices) {
            if (i.id == event.id) {
                foundDevice = i
                break
            }
        }
        val deleteDevice = foundDevice
        val g: DeviceList = viewModel.devices
        g.remove(element = deleteDevice)
        viewModel.devicesLiveData.postValue(g)
    }

     override fun onConnectionState(state: Int) {
        val viewModel = viewModel
        // State values other than 2 and 4 are ignored.
        when(state){
            2 -> {
                viewModel.mediaClientState.setValue(null)
                ConnectCallbacks.callback?.invoke(false)
                viewModel.startCasting()
            }
            4 -> {
                viewModel.setSearchStatus(ConnectionMode.CONNECTED)
                val casePosmainContext: CastContextRef? = viewModel.serviceSession
                // The main-thread check runs only when a service session exists.
                if (casePosmainContext != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.")
                }
                val SessionManager = casePosmainContext?.sessionManager
                // selectedDeviceState is set first and then read back, so the media client comes
                // from the value it holds after the set.
                viewModel.selectedDeviceState.setValue(SessionManager?.currentCastSession())
                val casePossessionManager = viewModel.selectedDeviceState?.getValue() as CastSession?
                var currentSession: ClientRef? = null
                val sessionManager = casePossessionManager
                if(sessionManager == null){
                    currentSession = null
                }else{
                    Preconditions.checkMainThread("Must be called from the main thread.")
                    currentSession = sessionManager.mediaClient
                }
                viewModel.mediaClientState.setValue(
                    currentSession)
                // Reading mediaClientState back means refresh acts on the stored client.
                currentSession =                 viewModel.mediaClientState.getValue() as ClientRef?
                currentSession?.refresh()
                ConnectCallbacks.callback?.invoke(true)

            }
        }
    }

    override fun onDeviceAdded(deviceEvent: DeviceEvent?) {
        val viewModel = this.viewModel
        // The !! throws NullPointerException on a null event before anything is printed or
        // changed.
        deviceEvent!!
        println(deviceEvent.name)
        for (i in viewModel.devices) {
            if (i.id == deviceEvent.id) {
                return
            }
        }

        // A hidden device is never listed, but its id is still checked above first.
        if (!deviceEvent.hidden) {
            viewModel.devices
                    .add(DiscoveredDevice(deviceEvent))

            viewModel.devicesLiveData.postValue(viewModel.devices)
        }

    }
}
