/*
 * Defines parcelable event types whose CREATORs come from ParcelableCreator under type indexes 7
 * through 10. Each writeToParcel fixes the field order that a reader of that type must follow, so
 * changing one side alone corrupts every later field in the parcel.
 */
package app.parcel.event

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

/** A named event and when it happened. */
class ParcelableEvent(val name: String?, val time: Long) : Parcelable {
    /**
     * Reads name, then time, in the order writeToParcel writes them; swapping the two reads would
     * take string bytes as the long.
     */
    constructor(source: Parcel) : this(source.readString(), source.readLong())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableEvent> = ParcelableCreator(7) as Parcelable.Creator<ParcelableEvent>
    }
}

/** A list of duration ranges. */
class EventList(val ranges: List<DurationRange>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList writes the list size, then each range tagged with its type, so the elements
        // can be read back as Parcelables.
        dest.writeList(ranges)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<EventList> = ParcelableCreator(8) as Parcelable.Creator<EventList>
    }
}

/** A span from [start] to [end] of a given [kind]; the two longs are written before the int. */
class DurationRange(val kind: Int, val start: Long, val end: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A reader must take start, then end, then kind; for example, DurationRange(2, 100, 400)
        // sits in the parcel as 100, 400, 2.
        dest.writeLong(start)
        dest.writeLong(end)
        dest.writeInt(kind)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DurationRange> = ParcelableCreator(9) as Parcelable.Creator<DurationRange>
    }
}

/** A text note. */
class ParcelableNote(val text: String?) : Parcelable {
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null text survives the round trip, because writeString and readString both carry null.
        dest.writeString(text)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableNote> = ParcelableCreator(10) as Parcelable.Creator<ParcelableNote>
    }
}
