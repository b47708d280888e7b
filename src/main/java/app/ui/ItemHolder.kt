package app.ui

import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/** A row of [playerControlView]'s settings list; a click opens the list for the row's bindingAdapterPosition. */
class ItemHolder(val playerControlView: PlayerControlView, itemView: View) : RecyclerView.ViewHolder(itemView)
