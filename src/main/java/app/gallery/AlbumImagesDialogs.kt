package app.gallery

import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity

/**
 * The album screen's one-time pro dialog, made on first read of the value: the support-email
 * confirm dialog AlbumActionCallback builds.
 */
val AlbumImagesActivity.proDialogLazy: Lazy<Any>
    get() = lazy(AlbumActionCallback.firstDialogFactory)
