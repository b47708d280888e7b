package app.ui.device

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.R

/** One row of the TV list (R.layout.list_item_device): the device's icon, name and model. */
class DeviceRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.device_icon)
    val name: TextView = itemView.findViewById(R.id.device_name)
    val model: TextView = itemView.findViewById(R.id.device_model)
}
