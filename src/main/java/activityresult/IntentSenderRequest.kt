/*
 * Bundles an IntentSender with an optional fill-in Intent and a flag mask and values, parceled as
 * sender, fill-in Intent, mask, values; the CREATOR must read them back in that order.
 */
package activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(

    val intentSender: IntentSender,

    val fillInIntent: Intent?,

    val flagsMask: Int,

    val flagsValues: Int

) : Parcelable {

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(

        dest: Parcel,

        flags: Int

    ) {

        dest.writeParcelable(intentSender, flags)

        // writeParcelable also records a null fill-in Intent.
        dest.writeParcelable(fillInIntent, flags)

        dest.writeInt(flagsMask)

        dest.writeInt(flagsValues)

    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<IntentSenderRequest> = android.support.v4.media.a_2(6)

    }

}
