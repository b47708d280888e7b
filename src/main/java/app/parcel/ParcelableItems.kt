package app.parcel

import android.os.Parcel
import android.os.Parcelable
import compose.state.NeverEqualPolicy
import compose.state.ParcelableMutableState
import compose.state.ReferentialEqualityPolicy
import compose.state.StructuralEqualityPolicy

// The small parcelable types read by ParcelableCreator: each writes its fields in the order its
// Parcel constructor reads them, and its CREATOR is the creator of its own type index.

/** A titled section of a list. */
class ParcelableSection(val title: String?, val position: Int) : Parcelable {
    constructor(source: Parcel) : this(source.readString(), source.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(position)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableSection> = ParcelableCreator(0) as Parcelable.Creator<ParcelableSection>
    }
}

/** Type 1 is the saved form of a mutable state: its value, then the code of its policy. */
typealias ParcelableEntry = ParcelableMutableState

fun ParcelableEntry(source: Parcel): ParcelableMutableState {
    val value = source.readValue(ParcelableMutableState::class.java.classLoader)
    val policy = when (val code = source.readInt()) {
        0 -> NeverEqualPolicy
        1 -> StructuralEqualityPolicy
        2 -> ReferentialEqualityPolicy
        else -> throw IllegalStateException("Unsupported MutableState policy $code was restored")
    }
    return ParcelableMutableState(value, policy)
}

/** The header line of a list. */
class ParcelableHeader(val title: String?) : Parcelable {
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableHeader> = ParcelableCreator(2) as Parcelable.Creator<ParcelableHeader>
    }
}

/** The footer line of a list. */
class ParcelableFooter(val text: String?) : Parcelable {
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableFooter> = ParcelableCreator(3) as Parcelable.Creator<ParcelableFooter>
    }
}

/** A named group of entries. */
class ParcelableGroup(val name: String?, val members: List<String>) : Parcelable {
    constructor(source: Parcel) : this(source.readString(), source.createStringArrayList() ?: emptyList())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(members)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableGroup> = ParcelableCreator(4) as Parcelable.Creator<ParcelableGroup>
    }
}

/** A required string, an optional one and a list of strings. */
class ParcelableTuple(val first: String, val second: String?, val items: List<String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
        dest.writeStringArray(items.toTypedArray())
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableTuple> = ParcelableCreator(5) as Parcelable.Creator<ParcelableTuple>
    }
}

/** A stored record: its id and its data. */
class ParcelableRecord(val id: Long, val data: String?) : Parcelable {
    constructor(source: Parcel) : this(source.readLong(), source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(data)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParcelableRecord> = ParcelableCreator(6) as Parcelable.Creator<ParcelableRecord>
    }
}
