/*
 * Parcelable ServiceIntent wrapping one Intent. writeToParcel stores only that Intent and CREATOR
 * reads it back with Intent's class loader, so both sides must keep the same single field.
 */
package app.service

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class CastIntent(val intent: Intent) : ServiceIntent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intent, flags)
    }

    companion object CREATOR : Parcelable.Creator<CastIntent> {
        override fun createFromParcel(parcel: Parcel): CastIntent {
            // A null Intent in the parcel makes the !! throw NullPointerException instead of
            // producing a CastIntent.
            val cv: CastIntent =
                CastIntent(parcel.readParcelable<Intent?>(Intent::class.java.getClassLoader())!!)
            return cv
        }

        override fun newArray(size: Int): Array<CastIntent?> {
            return arrayOfNulls<CastIntent>(size)
        }
    }
}
