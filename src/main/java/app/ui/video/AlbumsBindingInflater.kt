/*
 * Builds the album screen's view binding by inflating its layout and looking up each required
 * child view, failing fast with the missing view's resource name when one is absent.
 */
package app.ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.screenmirroring.R
import app.databinding.FragmentVideoAlbumsBinding
import inflate.InflaterFunction3

object AlbumsBindingInflater :
    InflaterFunction3<LayoutInflater, ViewGroup?, Boolean, FragmentVideoAlbumsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentVideoAlbumsBinding {
        // Inflating with attachToRoot false returns the layout root itself; it is then added to
        // the container by hand only when attachToParent is true, and a null container skips that
        // step.
        val root = inflater.inflate(R.layout.fragment_video_albums, container, false)
        if (attachToParent) container?.addView(root)
        // The root cast requires the layout's top element to be a ConstraintLayout, otherwise this
        // throws ClassCastException before any child lookup runs.
        val bindingBasic = FragmentVideoAlbumsBinding(
            root = root as ConstraintLayout,
            albumsRecyclerView = root.findViewById(R.id.albums_recycler_view) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.albums_recycler_view)}"
            ),
            imagesEmptyView = root.findViewById(R.id.images_empty_view) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.images_empty_view)}"
            ),
            emptyTv = root.findViewById(R.id.empty_tv) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.empty_tv)}"
            ),
            progressBar = root.findViewById(R.id.progressBar) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.progressBar)}"
            )
        )
        return bindingBasic
    }
}
