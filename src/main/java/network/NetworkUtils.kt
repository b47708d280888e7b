package network

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/** Network helpers of the casting screens. */
object NetworkUtils {
    /**
     * This phone's address as a TV on the same network reaches it: the Wi-Fi address, else the first
     * non-loopback IPv4 address of an interface that is up, else the loopback address.
     */
    @JvmStatic
    fun getIpAddress(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        @Suppress("DEPRECATION")
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        if (ip != 0) {
            return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }
        try {
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) return address.hostAddress ?: continue
                }
            }
        } catch (e: Exception) {
            // no interface list: fall back to loopback
        }
        return InetAddress.getLoopbackAddress().hostAddress ?: "localhost"
    }
}
