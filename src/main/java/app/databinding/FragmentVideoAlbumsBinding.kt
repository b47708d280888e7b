package app.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewBinding

/**
 * Binding for R.layout.fragment_video_albums: the album grid, its empty state and the loading bar.
 * Built by app.ui.video.AlbumsBindingInflater with named arguments.
 */
class FragmentVideoAlbumsBinding(
    private val root: ConstraintLayout,
    @JvmField val albumsRecyclerView: RecyclerView,
    @JvmField val imagesEmptyView: View,
    @JvmField val emptyTv: TextView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
