/*
 * Rebuilds objects from a Parcel, with the constructor's type code choosing the class, so one
 * creator instance always yields one kind of object. createFromParcel and newArray switch on the
 * same code and must keep the same code-to-class mapping. Parcel reads are positional, so each
 * branch must read fields in exactly the order and count they were written; some branches pass the
 * parcel to a constructor, others read primitives here and assign fields.
 */
package app.parcel

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.H0_2
import androidx.recyclerview.widget.I0_2
import androidx.recyclerview.widget.O_2
import androidx.versionedparcelable.ParcelImpl
import app.collections.ImmutableLists
import app.parcel.event.DurationRange
import app.parcel.event.EventList
import app.parcel.event.ParcelableEvent
import app.parcel.event.ParcelableNote
import app.parcel.geo.ParcelableBadge
import app.parcel.geo.ParcelableEmpty
import app.parcel.geo.ParcelablePoint
import app.parcel.geo.ParcelableRange
import app.parcel.geo.ParcelableSegment
import app.parcel.meta.ParcelableMeta
import app.preference.PreferenceItem
import app.service.AboutScreen
import app.service.BrowserStartAction
import app.service.BrowserStopAction
import app.service.CastIntent
import app.service.HomeScreen
import app.service.PremiumScreen
import app.service.SettingsScreen
import app.service.StartScreen
import java.util.ArrayList

class ParcelableCreator(val type: Int): Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any = when(type) {
        0 -> ParcelableSection(source)
        1 -> ParcelableEntry(source)
        2 -> ParcelableHeader(source)
        3 -> ParcelableFooter(source)
        4 -> ParcelableGroup(source)
        // The !! calls throw NullPointerException when the first string or the string array was
        // written as null; the second string may be null.
        5 -> ParcelableTuple(source.readString()!!, source.readString(), ImmutableLists.copyOf(source.createStringArray()!!))
        6 -> ParcelableRecord(source)
        7 -> ParcelableEvent(source)
        // readList fills the new list in place, resolving elements with the DurationRange class
        // loader; an empty written list gives an empty EventList.
        8 -> EventList(ArrayList<DurationRange>().apply { source.readList(this, DurationRange::class.java.classLoader) })
        9 -> {
            // The two longs come before the int in the parcel
            val first = source.readLong()
            val second = source.readLong()
            DurationRange(source.readInt(), first, second)
        }
        10 -> ParcelableNote(source)
        11 -> ParcelablePoint(source)
        12 -> ParcelableSegment(source)
        13 -> ParcelableEmpty()
        14 -> ParcelableBadge(source)
        // Kotlin evaluates arguments left to right, so the first long read becomes the first
        // constructor argument.
        15 -> ParcelableRange(source.readLong(), source.readLong())
        16 -> ParcelableMeta(source)
        // The third int becomes true only when it equals 1, so any other value, such as 2, reads
        // as false.
        17 -> O_2().apply {
            a = source.readInt()
            d = source.readInt()
            e = source.readInt() == 1
        }
        18 -> H0_2().apply {
            a = source.readInt()
            d = source.readInt()
            i = source.readInt() == 1
            // A count of zero or less skips the array and leaves e unchanged. readIntArray reads
            // its own length prefix and throws if it differs from the array size.
            val intArraySize = source.readInt()
            if(intArraySize > 0) {
                e = IntArray(intArraySize)
                source.readIntArray(e)
            }
        }
        19 -> I0_2().apply {
            a = source.readInt()
            d = source.readInt()
            e = source.readInt()
            // e and k double as the lengths of i and s, and stay on the object.
            if (e > 0) {
                i = IntArray(e)
                source.readIntArray(i)
            }
            k = source.readInt()
            if (k > 0) {
                s = IntArray(k)
                source.readIntArray(s)
            }
            v = source.readInt() == 1
            w = source.readInt() == 1
            x = source.readInt() == 1
            // readArrayList resolves elements with the H0_2 class loader and returns null when a
            // null list was written.
            u = source.readArrayList(H0_2::class.java.classLoader)
        }
        20 -> ParcelImpl.CREATOR.createFromParcel(source)
        // These reads come after the constructor has already taken the same parcel, so their order
        // follows whatever it consumed.
        21 -> PreferenceItem(source).apply {
            key = source.readString()
            value = source.readFloat()
            enabled = source.readInt() == 1
            summary = source.readString()
            mode = source.readInt()
            count = source.readInt()
        }
        // readParcelable can return null, and that null goes straight to CastIntent.
        22 -> CastIntent(source.readParcelable<Intent>(CastIntent::class.java.classLoader))
        23 -> {
            // The int is read and discarded so the parcel position moves past it; the shared
            // object is returned rather than a new instance.
            source.readInt()
            StartScreen
        }
        24 -> {
            source.readInt()
            HomeScreen
        }
        25 -> {
            source.readInt()
            SettingsScreen
        }
        26 -> {
            source.readInt()
            AboutScreen
        }
        27 -> {
            source.readInt()
            PremiumScreen
        }
        28 -> {
            source.readInt()
            BrowserStartAction
        }
        else -> {
            // Any code outside 0 to 28 lands here and still consumes one int.
            source.readInt()
            BrowserStopAction
        }
    }

    /**
     * Returns a null-filled array of the requested size for the same class createFromParcel builds
     * for this code; a negative size throws.
     */
    override fun newArray(size: Int): Array<out Any?> = when(type) {
        0 -> arrayOfNulls<ParcelableSection>(size)
        1 -> arrayOfNulls<ParcelableEntry>(size)
        2 -> arrayOfNulls<ParcelableHeader>(size)
        3 -> arrayOfNulls<ParcelableFooter>(size)
        4 -> arrayOfNulls<ParcelableGroup>(size)
        5 -> arrayOfNulls<ParcelableTuple>(size)
        6 -> arrayOfNulls<ParcelableRecord>(size)
        7 -> arrayOfNulls<ParcelableEvent>(size)
        8 -> arrayOfNulls<EventList>(size)
        9 -> arrayOfNulls<DurationRange>(size)
        10 -> arrayOfNulls<ParcelableNote>(size)
        11 -> arrayOfNulls<ParcelablePoint>(size)
        12 -> arrayOfNulls<ParcelableSegment>(size)
        13 -> arrayOfNulls<ParcelableEmpty>(size)
        14 -> arrayOfNulls<ParcelableBadge>(size)
        15 -> arrayOfNulls<ParcelableRange>(size)
        16 -> arrayOfNulls<ParcelableMeta>(size)
        17 -> arrayOfNulls<O_2>(size)
        18 -> arrayOfNulls<H0_2>(size)
        19 -> arrayOfNulls<I0_2>(size)
        20 -> arrayOfNulls<ParcelImpl>(size)
        21 -> arrayOfNulls<PreferenceItem>(size)
        22 -> arrayOfNulls<CastIntent>(size)
        23 -> arrayOfNulls<StartScreen>(size)
        24 -> arrayOfNulls<HomeScreen>(size)
        25 -> arrayOfNulls<SettingsScreen>(size)
        26 -> arrayOfNulls<AboutScreen>(size)
        27 -> arrayOfNulls<PremiumScreen>(size)
        28 -> arrayOfNulls<BrowserStartAction>(size)
        else -> arrayOfNulls<BrowserStopAction>(size)
    }
}
