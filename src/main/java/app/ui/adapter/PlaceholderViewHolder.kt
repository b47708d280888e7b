package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that only holds its view; CardAdapter binds nothing to it. */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
