package monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The network traffic monitor as a bottom sheet; its states arrive through CallbackDispatcher (other ids than 6, 7). */
class DevicesTrafficSheetFragment : BottomSheetDialogFragment() {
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
