/*
 * Handles a row click for three adapters, chosen by `mode`, using the position captured at bind
 * time. Mode 0 passes that row's float to PlayerControlViewStatics.b unless the row is already
 * selected, then dismisses. Mode 1 hands the DeviceList item to the adapter's `extra` function.
 * Any other mode calls DeviceListAdapter.onItemClick.
 */
package app.ui

import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import app.casting.media.DeviceListAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.dispatch.DeviceList
import libmembers.*

class PositionClickListener(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                adapter as OptionsAdapter
                if (position != adapter.selectedPosition) {
                    PlayerControlViewStatics.b(adapter.host as PlayerControlView, (adapter.items as FloatArray)[position])
                }
                (adapter.host as PlayerControlView).A.dismiss()
            }
            1 -> {
                adapter as MultiTypeAdapter
                (adapter.extra as (Any?) -> Any?)(
                    (adapter.items as DeviceList).get(position)
                )
            }
            else -> {
                adapter as DeviceListAdapter
                adapter.onItemClick(adapter.devices.get(position))
            }
        }
    }
}
