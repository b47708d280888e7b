/*
 * Wraps a Bundle as a parcelable value that is written and read as a single bundle.
 */
package app.parcel.meta

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

/** Metadata: a bundle of named values. */
class ParcelableMeta(val values: Bundle) : Parcelable {
    /**
     * A null bundle from the parcel becomes an empty Bundle, so values is never null. This class's
     * loader resolves any parcelable entries.
     */
    constructor(source: Parcel) : this(source.readBundle(ParcelableMeta::class.java.classLoader) ?: Bundle())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(values)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableMeta> = ParcelableCreator(16) as Parcelable.Creator<ParcelableMeta>
    }
}
