// Stands in for androidx.core's BundleCompat (renamed coroutines.BundleCompat): reads a Parcelable stored under a key.
package coroutines

import android.os.Bundle
import android.os.Parcelable

object BundleCompat {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getParcelable(bundle: Bundle, key: String): Parcelable? = bundle.getParcelable(key)
}
