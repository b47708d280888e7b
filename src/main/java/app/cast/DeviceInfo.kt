package app.cast

import com.connectsdk.service.DeviceService

/**
 * A device row in the device lists: a ConnectSDK device (ConnectSdkDevices) or a device of the
 * Samsung search (SamsungDevice). The four icons are, in order, the webOS/LG, DLNA, Roku and
 * Chromecast icons.
 */
open class DeviceInfo(
    val id: String? = null,
    iconOn: Int = 0,
    iconOff: Int = 0,
    iconConnect: Int = 0,
    iconPlay: Int = 0,
    val title: String? = null,
    val connectedServiceNames: String? = null,
    val ipAddress: String? = null,
    val services: Collection<DeviceService>? = null,
    imageInitial: Int = 0,
    imageUri: Int = 0,
    imageAirPlay: Int = 0,
    imageMirror: Int = 0,
    val modelName: String? = null,
    val modelNumber: String? = null,
    val options: MutableList<Any>? = null,
) {
    val webOsIcon: Int = if (iconOn != 0) iconOn else imageInitial
    val lgIcon: Int get() = webOsIcon
    val dlnaIcon: Int = if (iconOff != 0) iconOff else imageUri
    val rokuIcon: Int = if (iconConnect != 0) iconConnect else imageAirPlay
    val chromecastIcon: Int = if (iconPlay != 0) iconPlay else imageMirror

    /** The shown name: the device's friendly name, else its model name. */
    val name: String? get() = title ?: modelName
    val friendlyName: String? get() = name

    /** The service the device is reached by ("DLNA", "webOS TV", "Roku", "Chromecast", ...). */
    val type: String?
        get() = connectedServiceNames ?: if (modelName != null || modelNumber != null) "Samsung SmartTV" else null
}
