/*
 * Wraps a ConnectSDK device as a DeviceInfo, copying its id, name, address and services and using
 * fixed Wi-Fi icons. A null device throws at construction because of the !!.
 */
package app.cast

import com.connectsdk.device.ConnectableDevice
import com.example.screenmirroring.tvcasting.R

data class ConnectSdkDevices(val connectSdkDevices: ConnectableDevice?) : DeviceInfo(
    id = connectSdkDevices!!.serviceId,
    iconOn = R.drawable.wifi_on,
    iconOff = R.drawable.wifi_off,
    iconConnect = R.drawable.wifi_connect,
    iconPlay=R.drawable.icon_image_video,
    title = connectSdkDevices.friendlyName,
    connectedServiceNames = connectSdkDevices.connectedServiceNames,
    ipAddress = connectSdkDevices.ipAddress,
    services = connectSdkDevices.services
) {
    val device: ConnectableDevice? get() = connectSdkDevices
}
