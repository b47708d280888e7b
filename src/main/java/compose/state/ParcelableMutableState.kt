/*
 * Mutable state holder that can be written to a Parcel. The value is written first with
 * writeValue, followed by an int code for its mutation policy.
 */
package compose.state

import android.os.Parcel
import android.os.Parcelable
import app.ui.listeners.ParcelableCreator

public class ParcelableMutableState(
    value: Any?,
    policy: SnapshotMutationPolicy
) : Holder(value, policy), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, description: Int) {
        parcel.writeValue(value)

        // The codes are NeverEqualPolicy 0, StructuralEqualityPolicy 1 and
        // ReferentialEqualityPolicy 2. Any other policy makes error throw IllegalStateException,
        // so such a state cannot be parcelled.
        parcel.writeInt(
            when(policy) {
                NeverEqualPolicy -> 0
                StructuralEqualityPolicy -> 1
                ReferentialEqualityPolicy -> 2
                else -> error("Only known types of MutableState's SnapshotMutationPolicy are supported")
            }
        )
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR : Parcelable.Creator<ParcelableMutableState> =
            ParcelableCreator(1) as Parcelable.Creator<ParcelableMutableState>
    }
}
