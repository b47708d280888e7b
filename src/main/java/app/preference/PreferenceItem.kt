package app.preference

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import app.parcel.ParcelableCreator

/**
 * The saved state of a preference: the parent's state first (read by the Parcel constructor),
 * then key, value, enabled, summary, mode and count in that order.
 */
class PreferenceItem : AbsSavedState {
    var key: String? = null
    var value: Float = 0f
    var enabled: Boolean = false
    var summary: String? = null
    var mode: Int = 0
    var count: Int = 0

    constructor(source: Parcel) : super(source)

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeFloat(value)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(summary)
        dest.writeInt(mode)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PreferenceItem> = ParcelableCreator(21) as Parcelable.Creator<PreferenceItem>
    }
}
