// Stands in for a renamed Amazon Whisperplay internal (standby.StandbyEntry): a device that can be woken from standby.
package standby

class StandbyEntry(
    @JvmField val id: String,
    @JvmField val ssid: String?,
    @JvmField val mac: String?,
    @JvmField val uri: String,
    @JvmField val name: String?,
    @JvmField var active: Boolean?
)
