package app.tvcast

/** Where the direct-mirroring discovery is: searching for devices, connecting, connected. */
enum class ConnectionMode {
    SEARCHING,
    CONNECTING,
    CONNECTED;

    companion object {
        /** The state in which found devices are shown (still searching). */
        @JvmField
        val invalidLabel = SEARCHING
    }
}
