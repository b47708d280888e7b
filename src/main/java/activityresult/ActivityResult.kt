/*
 * Pairs an int result code with an optional Intent and makes the pair parcelable; the CREATOR must
 * read the fields back in the order writeToParcel writes them.
 */
package activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(

    val resultCode: Int,

    val data: Intent?

) : Parcelable {

    override fun describeContents(): Int {

        return 0

    }

    override fun toString(): String {

        // Codes -1 and 0 print by name; any other code, such as 7, prints as its digits.
        return "ActivityResult{" +

                "resultCode=" +

                when (resultCode) {

                    -1 -> "RESULT_OK"

                    0 -> "RESULT_CANCELED"

                    else -> resultCode.toString()

                } +

                ", data=" +

                data +

                '}'

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(resultCode)

        val isIntent = data != null

        // The 1/0 flag tells a reader whether Intent fields follow.
        dest.writeInt(if (isIntent) 1 else 0)

        data?.writeToParcel(dest, flags)

    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<ActivityResult> = android.support.v4.media.a_2(5)

    }

}
