// Stands in for a renamed Amazon Whisperplay internal (standby.StandbyNetwork): the Wi-Fi network devices were seen on.
package standby

class StandbyNetwork(@JvmField val ssid: String?)
