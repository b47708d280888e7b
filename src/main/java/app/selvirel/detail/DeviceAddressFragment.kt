package app.selvirel.detail

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.connectsdk.discovery.DiscoveryManager

/** A screen that picks a TV by its network address; [connectToDevice] connects the TV found there. */
open class DeviceAddressFragment : Fragment() {

    /** Connects the discovered TV whose address is [address]; says so when none is known. */
    fun connectToDevice(address: String) {
        val device = DiscoveryManager.getInstance().allDevices.values.firstOrNull { it.ipAddress == address }
        if (device == null) {
            Toast.makeText(requireContext(), "No TV found at $address", Toast.LENGTH_SHORT).show()
            return
        }
        device.connect()
    }
}
