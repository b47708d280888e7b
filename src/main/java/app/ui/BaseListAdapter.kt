package app.ui

/** A RecyclerView adapter over a list diffed in the background. */
typealias BaseListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
