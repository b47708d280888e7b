// Stands in for a renamed Samsung SmartView search internal (L0.ConnectionSink): told when a remembered TV comes back on the network or goes away with it.
package L0

import l9.DeviceEvent

interface ConnectionSink {
    fun onConnected(device: DeviceEvent)
    fun onDisconnected(device: DeviceEvent)
}
