package app.gallery

import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import java.util.WeakHashMap

/**
 * The album screen's one-time pro dialog, made on first read of the value: the support-email
 * confirm dialog AlbumActionCallback builds.
 */
private val proDialogs = WeakHashMap<AlbumImagesActivity, Lazy<Any>>()

val AlbumImagesActivity.proDialogLazy: Lazy<Any>
    get() = proDialogs.getOrPut(this) { lazy(AlbumActionCallback.firstDialogFactory) }
