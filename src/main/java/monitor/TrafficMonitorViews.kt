package monitor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.chromecast.ui.view.TrafficGraph
import state.ConnectedDevice

/** The traffic monitor's views, built in code: the device count, the device list, the traffic text and graph. */
class TrafficMonitorViews(context: Context) {
    val root: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val devicesCountText: TextView = TextView(context)
    val devicesList: RecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val trafficText: TextView = TextView(context)
    val trafficGraph: TrafficGraph = TrafficGraph(context, null)

    init {
        root.addView(devicesCountText)
        root.addView(devicesList)
        root.addView(trafficText)
        val density = context.resources.displayMetrics.density
        root.addView(trafficGraph, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (160 * density).toInt()))
    }

    /** The shown state while the monitor gathers its first data. */
    fun showLoading() {
        devicesCountText.text = ""
        trafficText.text = "0"
    }
}

/** One row a device on the network: its name and address. */
class ConnectedDevicesAdapter : RecyclerView.Adapter<ConnectedDevicesAdapter.Holder>() {
    private val items = ArrayList<ConnectedDevice>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitItems(devices: List<ConnectedDevice>) {
        items.clear()
        items.addAll(devices)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = items[position]
        holder.text.text = "${device.name}  ${device.address}"
    }

    override fun getItemCount(): Int = items.size
}

/** The accent colour the counts are highlighted in. */
internal fun highlightColorOf(view: View): Int {
    val value = android.util.TypedValue()
    return if (view.context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else 0xFF2196F3.toInt()
}
