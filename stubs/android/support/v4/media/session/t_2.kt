// Stands in for a renamed AndroidX class (android.support.v4.media.session.t_2, several renamed classes merged): with a view
// model store, the served ViewModelProvider; with a content URI, description and link URI, InputContentInfoCompat's base
// implementation (the three values kept); n(bundle) gives a bundle the class loader of the media-compat classes.
package android.support.v4.media.session

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.d_2

class t_2 {
    private val provider: ViewModelProvider?

    /** The content URI, description and link URI of an input content (kind 7). */
    @JvmField val contentUri: Uri?
    @JvmField val description: ClipDescription?
    @JvmField val linkUri: Uri?
    @JvmField val kind: Int

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        provider = ViewModelProvider(store, factory, extras)
        contentUri = null
        description = null
        linkUri = null
        kind = 0
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?, kind: Int) {
        provider = null
        this.contentUri = contentUri
        this.description = description
        this.linkUri = linkUri
        this.kind = kind
    }

    /** The view model held under key, created through the factory when the store has none. */
    @Suppress("UNCHECKED_CAST")
    fun L(modelClass: d_2.ClassRef, key: String): ViewModel =
        checkNotNull(provider) { "not a view model provider" }.get(key, modelClass.jClass as Class<ViewModel>)

    companion object {
        /** Lets the bundle unparcel the media-compat classes it may hold. */
        @JvmStatic
        fun n(bundle: Bundle?) {
            bundle?.classLoader = t_2::class.java.classLoader
        }
    }
}
