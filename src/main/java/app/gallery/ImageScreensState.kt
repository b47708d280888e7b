package app.gallery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.cast.CastViewModel
import app.di2.resolveDependency
import app.dialog2.ConfirmDialogFragment
import app.repository.ImageRepository
import app.ui.adapter.ImagePreviewAdapter
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import java.util.WeakHashMap

/** The images screen's one-time pro dialog, made on first read of the value. */
private val imagesProDialogs = WeakHashMap<ImagesActivity, Lazy<ConfirmDialogFragment>>()

val ImagesActivity.lazyFragments: Lazy<ConfirmDialogFragment>
    get() = imagesProDialogs.getOrPut(this) { lazy { AlbumActionCallback.secondDialogFactory() as ConfirmDialogFragment } }

/** The image viewer's one-time pro dialog, made on first read of the value. */
private val viewerProDialogs = WeakHashMap<ImageViewerActivity, Lazy<ConfirmDialogFragment>>()

val ImageViewerActivity.lazyItems: Lazy<ConfirmDialogFragment>
    get() = viewerProDialogs.getOrPut(this) { lazy { AlbumActionCallback.thirdDialogFactory() as ConfirmDialogFragment } }

/** The app-wide cast view model; the viewer checks its connecting device before casting a photo. */
val ImageViewerActivity.binding5: CastViewModel
    get() = resolveDependency()

/**
 * Shows the loaded images (the album's when the viewer was opened from an album) one per page,
 * at the "image_position" extra when one was given; a page tap casts that image.
 */
fun ImageViewerActivity.setupViewPager() {
    val recyclerView = binding.recyclerView
    val images = if (fromImageAlbum) ImageRepository.getAlbumImages() else ImageRepository.getAllImages()
    recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    recyclerView.adapter = ImagePreviewAdapter(images).apply { onItemClick = { ImageViewerActions(this@setupViewPager, 0)(it) } }
    // A RecyclerView takes one fling listener; a second snap helper would throw.
    if (recyclerView.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(recyclerView)
    val position = intent?.getIntExtra("image_position", -1) ?: -1
    if (position != -1) recyclerView.scrollToPosition(position)
}
