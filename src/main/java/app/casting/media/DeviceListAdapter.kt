/*
 * Shows cast devices in a RecyclerView, one row per device with its name, reported type and an
 * icon, and hands the tapped device to the onItemClick callback. setDevices and clearDevices
 * replace or empty the held list and then redraw every row. A click reads the list again when it
 * happens, so it acts on the list's current content.
 */
package app.casting.media

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cast.DeviceInfo
import app.ui.dispatch.DeviceList

class DeviceListAdapter(
    devicesList: DeviceList,
    val onItemClick: (DeviceInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor's list object is kept as is, not copied, so setDevices and clearDevices also
     * change it for any caller still holding it.
     */
    private val list = devicesList

    /** The shown devices, as a row click reads them. */
    val devices: DeviceList get() = list

    @SuppressLint("NotifyDataSetChanged")
    fun setDevices(newList: DeviceList) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearDevices() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)

    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.titleText)
        val subtitleText: TextView = view.findViewById(R.id.subtitleText)
        val iconView: ImageView = view.findViewById(R.id.iconView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns a DeviceViewHolder.
        val viewHolder = holder as DeviceViewHolder

        viewHolder.titleText.text = list[position].name
        val subTitle = list[position].type
        viewHolder.subtitleText.text = subTitle

        val isLgWebOs = list[position].name?.contains("LG WebOS") == true
        val isLg = list[position].name?.contains("LG") == true
        val image = viewHolder.iconView
        // The icon follows the reported type; a type outside these four sets no icon in this step.
        when (subTitle) {
            "webOS TV" -> {
                image.setImageResource(list[position].webOsIcon)
            }

            "DLNA" -> {
                image.setImageResource(list[position].dlnaIcon)
            }

            "Roku" -> {
                image.setImageResource(list[position].rokuIcon)
            }

            "Chromecast" -> {
                image.setImageResource(list[position].chromecastIcon)
            }
        }

        // LG devices always get the webOS icon, whatever their reported type
        if (isLgWebOs || isLg) {
            // For example, a device named "LG TV" of type DLNA first gets its DLNA icon above,
            // then this call replaces it.
            image.setImageResource(list[position].webOsIcon)
        }

        viewHolder.itemView.setOnClickListener {
            // Reads the list when clicked, at the position captured when this row was bound.
            onItemClick(list[position])
        }
    }

    override fun getItemCount(): Int = list.size
}
