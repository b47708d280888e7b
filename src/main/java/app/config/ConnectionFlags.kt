package app.config

/** When either flag is set, the Wi-Fi check before casting is skipped. */
object ConnectionFlags {
    @JvmField
    var primaryBypass: Boolean = false

    @JvmField
    var secondaryBypass: Boolean = false
}
