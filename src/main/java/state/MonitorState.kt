package state

/** What the network traffic monitor shows: loading, the devices on the network, or the traffic samples. */
sealed class MonitorState

/** The monitor is still gathering its first data. */
class MonitorLoading : MonitorState()

/** A device seen on the local network; [isCurrentDevice] marks this phone. */
data class ConnectedDevice(val name: String, val address: String, val isCurrentDevice: Boolean)

class DevicesLoaded(val devices: List<ConnectedDevice>) : MonitorState()

/** Bytes moved in the interval ending at [timestamp] (ms). */
data class TrafficSample(val timestamp: Long, val bytes: Long)

class TrafficLoaded(val samples: List<TrafficSample>) : MonitorState()
