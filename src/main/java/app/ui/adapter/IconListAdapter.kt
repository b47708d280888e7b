/*
 * Shows a list of icon images, one per IconModel in items. onCreateViewHolder inflates the icon
 * layout and wraps it in an AdContainerBinding with variant 1 inside a LayoutItemHolder, and
 * onBindViewHolder sets that row's image from the model's iconRes.
 */
package app.ui.adapter

import androidx.viewbinding.ViewBindings
import app.databinding.AdContainerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.IconModel
import com.example.screenmirroring.R

/**
 * An adapter that displays a list of icons.
 */
class IconListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list of icon items to be displayed.
     */
    lateinit var items: List<IconModel>

    /**
     * items must be assigned before the RecyclerView asks for a count, or the lateinit access
     * throws.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as LayoutItemHolder).binding
        val item = items[position]
        binding.icon.setImageResource(item.iconRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false)
        // A missing icon view fails at creation, with its resource name in the message.
        val icon = ViewBindings.findChildViewById(view, R.id.icon_2) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_2))
        return LayoutItemHolder(AdContainerBinding(view as ConstraintLayout, icon, 1))
    }
}
