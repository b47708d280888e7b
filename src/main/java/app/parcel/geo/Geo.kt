/*
 * Defines parcelable geometry and small value types, with creators at type indexes 11 through 15.
 * ParcelableSegment nests its points by calling their writeToParcel and Parcel constructor
 * directly rather than writeParcelable. No class name is written, so a segment lies flat in the
 * parcel as four doubles: from.x, from.y, to.x, to.y.
 */
package app.parcel.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

/** A point given by two coordinates. */
class ParcelablePoint(val x: Double, val y: Double) : Parcelable {
    /**
     * x is read before y, which is the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(source.readDouble(), source.readDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(x)
        dest.writeDouble(y)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelablePoint> = ParcelableCreator(11) as Parcelable.Creator<ParcelablePoint>
    }
}

/** A segment between two points. */
class ParcelableSegment(val from: ParcelablePoint, val to: ParcelablePoint) : Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so the first ParcelablePoint takes the
     * first two doubles (from) and the second takes the next two (to).
     */
    constructor(source: Parcel) : this(ParcelablePoint(source), ParcelablePoint(source))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        from.writeToParcel(dest, flags)
        to.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableSegment> = ParcelableCreator(12) as Parcelable.Creator<ParcelableSegment>
    }
}

/** A value with no fields. */
class ParcelableEmpty : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nothing is written, so the parcel position does not move and a reader of this type must
     * consume nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableEmpty> = ParcelableCreator(13) as Parcelable.Creator<ParcelableEmpty>
    }
}

/** A label with a count. */
class ParcelableBadge(val label: String?, val count: Int) : Parcelable {
    constructor(source: Parcel) : this(source.readString(), source.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // label goes before count; a reader that took the int first would misalign every later
        // field.
        dest.writeString(label)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableBadge> = ParcelableCreator(14) as Parcelable.Creator<ParcelableBadge>
    }
}

/** A range between two longs, written first then second. */
class ParcelableRange(val first: Long, val second: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // first goes before second; for example, ParcelableRange(5, 9) is written as 5 then 9.
        dest.writeLong(first)
        dest.writeLong(second)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableRange> = ParcelableCreator(15) as Parcelable.Creator<ParcelableRange>
    }
}
