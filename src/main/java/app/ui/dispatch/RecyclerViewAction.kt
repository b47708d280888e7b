package app.ui.dispatch

import androidx.recyclerview.widget.RecyclerView

/** An action run with the RecyclerView a viewer shows its pages in. */
typealias RecyclerViewAction = (RecyclerView) -> Unit
