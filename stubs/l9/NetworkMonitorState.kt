// Stands in for a renamed Samsung SmartView search internal (l9.NetworkMonitorState): the remembered TVs of the current network, the sink told about them, and
// whether replaying them is enabled.
package l9

import L0.ConnectionSink

class NetworkMonitorState(@JvmField val callback: ConnectionSink) {
    @JvmField
    var enabled: Boolean = false

    private val devices = ArrayList<DeviceEvent>()

    companion object {
        /** The remembered TVs, in the order they were added. */
        @JvmStatic
        fun getDevices(state: NetworkMonitorState): List<DeviceEvent> = state.devices
    }
}
