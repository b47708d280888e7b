// Stands in for the renamed Glide defaults holder (app.imageloader.GlideDefaults): the disk cache strategies the gallery lists load with.
package app.imageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy

object GlideDefaults {
    /** Glide's own default: the cache chosen from the data source. */
    @JvmField
    val options: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    /** Folder covers: the decoded, resized image is cached. */
    @JvmField
    val folderOptions: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
}
