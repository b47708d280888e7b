package app.tvcast

import app.cast.DeviceInfo

import com.example.screenmirroring.R
import l9.n_2

/**
 * Device entry for a service found by the Samsung search.
 */
class SamsungDevice(val service1: n_2):
    DeviceInfo(
        id = service1.a,
        imageInitial = R.drawable.ic_device_initial,
        imageUri = R.drawable.ic_device_media,
        imageAirPlay = R.drawable.ic_device_airplay,
        imageMirror = R.drawable.ic_device_mirror,
        modelName = service1.c,
        modelNumber = service1.d,
        ipAddress = "192.168.1.1",
        options = mutableListOf(),
    ) {
    /** The TV's address (host of the service URI), where its REST API listens on port 8001. */
    val url: String? get() = service1.f?.let { runCatching { java.net.URI(it).host }.getOrNull() }

    init {
        // the service's flag is unboxed but not used
        val flag: Boolean = service1.g
    }
    /**
     * Equality and hashCode both use only service1, so two entries for the same service are equal,
     * and the fields built from it are never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SamsungDevice) return false

        if (service1 != other.service1) return false

        return true
    }

    override fun hashCode(): Int {
        return service1.hashCode()
    }

    override fun toString(): String {
        return "SamsungDevice(service1=$service1)"
    }
}
