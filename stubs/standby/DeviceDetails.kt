// Stands in for a renamed Amazon Whisperplay internal (standby.DeviceDetails): what a device reports about itself.
package standby

class DeviceDetails(@JvmField val version: String, @JvmField val mac: String?, @JvmField val name: String?)
