/*
 * Builds the traffic monitor's views in code each time the fragment's view is created, and
 * attaches a new device list adapter to them.
 */
package monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The network traffic monitor as a screen part; its states arrive through CallbackDispatcher 7. */
class DevicesTrafficFragment : Fragment() {
    /**
     * Set only in onCreateView, so calling highlightColor before the view exists throws because
     * the property is lateinit.
     */
    lateinit var binding: TrafficMonitorViews
    var devicesAdapter: ConnectedDevicesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrafficMonitorViews(inflater.context)
        devicesAdapter = ConnectedDevicesAdapter()
        binding.devicesList.adapter = devicesAdapter
        return binding.root
    }

    fun highlightColor(): Int = highlightColorOf(binding.root)
}
