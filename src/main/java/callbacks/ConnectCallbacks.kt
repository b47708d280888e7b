package callbacks

/**
 * Told the outcome of connecting to a device from the direct-mirroring discovery: true connected,
 * false failed or lost. The discovery screen sets it.
 */
object ConnectCallbacks {
    @JvmStatic
    var callback: ((Any?) -> Any?)? = null
}
